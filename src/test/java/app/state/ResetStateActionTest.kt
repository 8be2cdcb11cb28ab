/*
 * Checks when ResetStateAction resets a ResetStateHolder. Running it again with the same registry
 * and key only stores the new value. Running it with a different key cancels and clears the
 * holder's task and calls onStateReset once.
 */
package app.state

import androidx.compose.runtime.saveable.SaveableStateRegistry
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class ResetStateActionTest {
    @Test
    fun aNewScopeOrNameCancelsTheTaskAndResets() {
        var resets = 0
        val holder = object : ResetStateHolder() {
            override fun onStateReset() { resets++ }
        }
        val scope = SaveableStateRegistry(null) { true }
        // The first run with value 1 sets the holder up; the task is attached only after that run.
        ResetStateAction(holder, null, scope, "key", 1, null)()
        val task = Job()
        holder.task = task
        // With the same registry and key and value 2, the value is stored and nothing is reset.
        ResetStateAction(holder, null, scope, "key", 2, null)()
        assertEquals(0, resets)
        assertEquals(2, holder.value)
        // A different key alone is enough to cancel the task, clear it and call onStateReset once.
        ResetStateAction(holder, null, scope, "other", 2, null)()
        assertEquals(1, resets)
        assertTrue(task.isCancelled)
        assertNull(holder.task)
    }
}
