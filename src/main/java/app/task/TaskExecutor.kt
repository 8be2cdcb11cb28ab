package app.task

import app.hook.util.HookInfo

/** Runs a task's [function] for [info] and gives its result. */
fun interface TaskExecutor {
    suspend fun execute(info: HookInfo, function: suspend (Any?) -> Any?): Any?
}
