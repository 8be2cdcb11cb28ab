package app.hook.util

/** What a task runs for; a TaskExecutor receives it with the task's function. */
open class HookInfo
