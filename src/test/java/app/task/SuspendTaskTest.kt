/*
 * Checks that a SuspendTask runs its function through the TaskExecutor it was given and passes its
 * HookInfo along.
 */
package app.task

import app.hook.util.HookInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class SuspendTaskTest {
    @Test
    fun eachCallRunsTheFunctionThroughTheExecutor() = runBlocking {
        val info = HookInfo()
        // The executor answers only for this exact HookInfo instance and calls the function with
        // 2. The result 42 = 2 * 21 therefore shows that both the info and the function's result
        // passed through.
        val executor = TaskExecutor { given, function -> if (given === info) function(2) else null }
        val task: suspend () -> Any? = SuspendTask(executor, info) { (it as Int) * 21 }
        assertEquals(42, task())
    }
}
