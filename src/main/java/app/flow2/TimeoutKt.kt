/*
 * Holds package-wide handler singletons and a pool of size 10, and defines timeout, which syncs a
 * TimeoutTask at default priority.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow2

import app.common.SizedPool
import androidx.compose.foundation.MutatePriority
import androidx.compose.ui.geometry.Offset
import app.sync.TimeoutTask
import kotlin.jvm.internal.Ref

@JvmField
val sharedPool = SizedPool(10)

@JvmField
val inputHandler = InputHandler()

@JvmField
val frameHandler = FrameHandler()

@JvmField
val syncHandler = SyncHandler()

suspend fun timeout(owner: FrameSyncOwner, baseline: Long): Offset {
    val accumulated = Ref.LongRef()
    owner.sync(MutatePriority.Default, TimeoutTask(owner, baseline, accumulated, null, 1))
    // accumulated starts at zero; whatever it holds after sync returns passes through frameDelta
    // into the Offset.
    return Offset(owner.frameDelta(accumulated.element))
}
