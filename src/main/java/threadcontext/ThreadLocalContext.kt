package threadcontext

import kotlin.coroutines.CoroutineContext

/**
 * The thread-local values a coroutine's context put in place (kotlinx-coroutines' ThreadState):
 * for each of the [context]'s [n] thread-local elements, the element and the value it replaced.
 */
class ThreadLocalContext(@JvmField val context: CoroutineContext, n: Int) {
    @JvmField val values = arrayOfNulls<Any>(n)
    @JvmField val elements = arrayOfNulls<ThreadLocalElement<Any?>>(n)
    @JvmField var index = 0
}
