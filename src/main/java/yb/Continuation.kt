package yb

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Kotlin's ContinuationImpl (internal to the stdlib): a suspend function's state, in its completion's context. */
@Suppress("UNCHECKED_CAST")
abstract class Continuation(completion: kotlin.coroutines.Continuation<*>?) :
    SuspendLambdaBase(completion as kotlin.coroutines.Continuation<Any?>?) {
    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext
}
