package app.state

import androidx.compose.foundation.MutatePriority
import app.flow2.MutationScope

/** A scrollable state whose mutations take its mutex (Compose foundation's MutatorMutex) for a target. */
interface LockedStateHolder {
    val lock: Lock
    val target: Any?

    suspend fun perform(scope: MutationScope, block: suspend MutationScope.() -> Unit)

    interface Lock {
        suspend fun acquire(priority: MutatePriority, target: Any?, action: suspend MutationScope.() -> Unit)
    }
}
