package coroutines

import kotlinx.coroutines.Job

/** A job's parent as the flow context check walks up to it: map[job] is null for a job without one. */
object ParentMap {
    val map: ParentMap get() = this

    operator fun get(job: Any?): JobEntry? = (job as? Job)?.parent?.let { JobEntry(it) }
}

/** The parent of a job. */
class JobEntry(@JvmField val parent: Job)
