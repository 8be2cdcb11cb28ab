/*
 * Binds a HookInfo and a suspend function into a no-argument suspend lambda that hands both to a
 * TaskExecutor when invoked.
 */
package app.task

import app.hook.util.HookInfo

class SuspendTask(
    private val runner: TaskExecutor,
    private val info: HookInfo,
    private val function: suspend (Any?) -> Any?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return runner.execute(info, function)
    }
}
