package coroutines

/** kotlinx.coroutines' Job. */
typealias CoroutineJob = kotlinx.coroutines.Job
