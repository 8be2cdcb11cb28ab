/*
 * Runs the block in a new coroutine scope and returns only after the block and all coroutines it
 * launched finish.
 */
package scopes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** kotlinx's coroutineScope. */
object ScopeRunner {
    suspend fun runInScope(block: suspend CoroutineScope.() -> Unit) = coroutineScope(block)
}
