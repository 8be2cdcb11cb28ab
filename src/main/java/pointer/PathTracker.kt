@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package pointer

import androidx.compose.ui.input.pointer.HitPathTracker
import androidx.compose.ui.input.pointer.PointerId
import event.EventBatch
import hit.HitResults

/** Compose's HitPathTracker: which nodes each pointer hit, and dispatching changes along those paths. */
class PathTracker(@JvmField val real: HitPathTracker) {
    fun addPath(id: Long, hits: HitResults, prune: Boolean) = real.addHitPath(PointerId(id), hits.real, prune)

    fun dispatch(batch: EventBatch, isInBounds: Boolean): Boolean = real.dispatchChanges(batch.internalEvent!!, isInBounds)
}
