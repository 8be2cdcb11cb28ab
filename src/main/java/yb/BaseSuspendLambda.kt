package yb

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Kotlin's SuspendLambda (internal to the stdlib) for Kotlin state machines: [create] makes the
 * instance that runs with [completion], in the completion's context.
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseSuspendLambda(@JvmField val arity: Int, completion: Continuation<*>?) :
    SuspendLambdaBase(completion as Continuation<Any?>?) {
    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    open fun create(value: Any?, completion: Continuation<*>): Continuation<*> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")
}
