package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

/** The context key of a Job. */
object JobKey {
    @JvmField
    val value: CoroutineContext.Key<Job> = Job
}
