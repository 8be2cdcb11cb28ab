package yb

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import tb.ResultChecks

/**
 * A state-machine continuation without a context of its own (the empty one): each resume runs
 * [invokeSuspend] with the raw result, and a value other than COROUTINE_SUSPENDED, or a thrown
 * failure, resumes the completion.
 */
abstract class SuspendLambdaBase(@JvmField val completion: Continuation<Any?>?) : Continuation<Any?> {
    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    protected abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val raw = result.exceptionOrNull()?.let { ResultChecks.failure(it) } ?: result.getOrNull()
            val value = invokeSuspend(raw)
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion!!.resumeWith(outcome)
    }
}

/** A [SuspendLambdaBase] running in the given context. */
abstract class u6e6u6d6u6ec(completion: Continuation<Any?>, private val task: CoroutineContext) :
    SuspendLambdaBase(completion) {
    override val context: CoroutineContext
        get() = task
}
