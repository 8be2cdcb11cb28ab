package app.flow2

import app.sync.SyncPriority
import app.units.Units

suspend fun sendUserInput(owner: FrameSyncOwner, amount: Long) {
    owner.sync(SyncPriority.UserInput, UserInputTask(amount, null))
}

suspend fun sendFrames(owner: FrameSyncOwner, total: Long) {
    owner.awaitFrames(total, includeInitial = true)
}

suspend fun sendTimeout(owner: FrameSyncOwner, start: Units): Units {
    // Only the raw value of start is passed as the timeout baseline.
    return timeout(owner, start.value)
}
