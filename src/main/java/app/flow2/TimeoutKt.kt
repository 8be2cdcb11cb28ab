package app.flow2

import app.common.SizedPool
import app.sync.SyncPriority
import app.sync.TimeoutTask
import app.units.Units
import kotlin.jvm.internal.Ref

@JvmField
val sharedPool = SizedPool(10)

@JvmField
val inputHandler = InputHandler()

@JvmField
val frameHandler = FrameHandler()

@JvmField
val syncHandler = SyncHandler()

suspend fun timeout(owner: FrameSyncOwner, baseline: Long): Units {
    // Passed to the task; its element is read after sync returns and converted via frameDelta.
    val accumulated = Ref.LongRef()
    owner.sync(SyncPriority.Default, TimeoutTask(owner, baseline, accumulated, null, 1))
    return Units(owner.frameDelta(accumulated.element))
}
