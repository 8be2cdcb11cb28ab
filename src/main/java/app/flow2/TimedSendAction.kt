/*
 * Thin suspend wrappers that forward to a FrameSyncOwner and each suspend until the owner's call
 * returns.
 */
package app.flow2

import androidx.compose.foundation.MutatePriority
import androidx.compose.ui.geometry.Offset

suspend fun sendUserInput(owner: FrameSyncOwner, amount: Long) {
    owner.sync(MutatePriority.UserInput, UserInputTask(amount, null))
}

suspend fun sendFrames(owner: FrameSyncOwner, total: Long) {
    owner.awaitFrames(total, includeInitial = true)
}

suspend fun sendTimeout(owner: FrameSyncOwner, start: Offset): Offset {
    // The Offset goes in as its packed Long value; timeout builds the returned Offset from a Long.
    return timeout(owner, start.value)
}
