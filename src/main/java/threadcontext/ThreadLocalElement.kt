package threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * A ThreadLocal's value for a coroutine (kotlinx-coroutines' ThreadLocalElement, as
 * ThreadLocal.asContextElement makes it), with its thread local and value open to the context folds.
 */
class ThreadLocalElement<T>(@JvmField val value: T, @JvmField val threadLocal: ThreadLocal<T>) : ThreadContextElement<T> {
    override val key: CoroutineContext.Key<*> = Key(threadLocal)

    override fun updateThreadContext(context: CoroutineContext): T {
        val old = threadLocal.get()
        threadLocal.set(value)
        return old
    }

    override fun restoreThreadContext(context: CoroutineContext, oldState: T) = threadLocal.set(oldState)

    private data class Key(val threadLocal: ThreadLocal<*>) : CoroutineContext.Key<ThreadLocalElement<*>>
}
