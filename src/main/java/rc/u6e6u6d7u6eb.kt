package rc

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** `ۦۖۦ` is kotlinx.coroutines' coroutineScope. */
object u6e6u6d7u6eb {
    suspend fun <R> `ۦۖۦ`(block: suspend CoroutineScope.() -> R): R = coroutineScope(block)
}
