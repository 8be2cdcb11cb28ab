package app.coroutines2

import app.config.ui.LongLookupTask
import app.coroutine.lambda.BaseSuspendLambda
import app.coroutine.result.ResultChecks
import app.coroutine.state.CoroutineState
import app.data.dao.RecordStore
import com.bumptech.glide.u6e6u6d6u6e2
import gc.u6e6u6d6u6df
import rc.u6e6u6d6u6d7
import app.coroutine.u6e5u6e1u6ecu6e5

class PrefetchJob(
    val viewModel: RecordDetailViewModel,
    val key: String,
    continuation: u6e5u6e1u6ecu6e5<Unit>?,
    val caseId: Int
) : BaseSuspendLambda(2, continuation),
    u6e6u6d6u6df<u6e6u6d6u6d7, u6e5u6e1u6ecu6e5<Unit>, Any?> {

    var label = 0

    /**
     * Builds a fresh instance with the same fields, bound to the given completion; value is not
     * used.
     */
    override fun create(value: Any?, completion: u6e5u6e1u6ecu6e5<*>): u6e5u6e1u6ecu6e5<*> =
        PrefetchJob(viewModel, key, completion as u6e5u6e1u6ecu6e5<Unit>, caseId)

    override fun invoke(p1: u6e6u6d6u6d7, p2: u6e5u6e1u6ecu6e5<Unit>): Any? =
        (create(p1, p2) as PrefetchJob).invokeSuspend(Unit)

    // label 0 starts the work, label 1 is the resume after the suspended call
    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                ResultChecks.throwIfFailure(result)
                // caseId 0 caps the lookup at 6 rows and any other value at 7, so caseId 3 gives
                // 7.
                val maxRows = if (caseId == 0) 6 else 7
                val store: RecordStore = viewModel.store
                // Set before the call so that a resume after suspension enters branch 1 instead of
                // starting the lookup again.
                label = 1
                val outcome = u6e6u6d6u6e2.`ۦۗۜ`(
                    store.context, false, true, LongLookupTask(key, maxRows), this
                )
                // If the call finished without suspending, fall through and return Unit in this
                // same invocation.
                if (outcome === CoroutineState.COROUTINE_SUSPENDED) {
                    return CoroutineState.COROUTINE_SUSPENDED
                }
            }
            1 -> ResultChecks.throwIfFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
