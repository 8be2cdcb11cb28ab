@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.flow2

import androidx.compose.ui.unit.Velocity

class FrameSyncCoroutine(
    private val owner: FrameSyncOwner
) : suspend (Velocity) -> Velocity {

    // Adds up the offsets reported by the three suspending steps, starting from the given time.
    override suspend fun invoke(startTime: Velocity): Velocity {
        val base = startTime
        val time = base - owner.handle.dispatchPreFling(base)
        // Needs time from the first step, so these calls cannot run out of order.
        val timex = owner.fling(time)
        val local = owner.handle.dispatchPostFling(time - timex, timex)
        // The result combines only base, timex and local; the first step's value reaches it only
        // through time.
        return base - (timex - local)
    }
}
