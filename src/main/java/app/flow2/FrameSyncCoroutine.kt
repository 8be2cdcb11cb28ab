@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.flow2

import app.flow2.time.TimeValue

class FrameSyncCoroutine(
    private val owner: FrameSyncOwner
) : suspend (TimeValue) -> TimeValue {

    // Adds up the offsets reported by the three suspending steps, starting from the given time.
    override suspend fun invoke(startTime: TimeValue): TimeValue {
        val base = startTime
        val time = TimeValue.getTime(base, owner.handle.`ۦۖۖ`(base))
        // Needs time from the first step, so these calls cannot run out of order.
        val timex = owner.awaitNextFrame(time)
        val local = owner.handle.`ۦۖۜ`(TimeValue.getTime(time, timex), timex)
        // The result combines only base, timex and local; the first step's value reaches it only
        // through time.
        return TimeValue.getTime(base, TimeValue.getTime(timex, local))
    }
}
