package app.coroutines2

import app.coroutine.state.CoroutineState
import app.dispatch.BackupCoroutine
import app.animation.lazy.LazyAnimator
import app.coroutine.BaseSuspendLambda
import app.coroutine.Continuation
import app.list.WorkSpecQuery
import app.sync.SyncDispatchers
import app.coroutine.CoroutineScope
import app.coroutine.DialogUtils
import app.coroutine.RoomExt
import app.coroutine.Unit
import app.errors.Errors
import app.functions.TwoArgFunction

/**
 * Suspend lambda shared by three call sites; [kind] selects which body runs.
 */
class ResumeLambda(
    val data: Any,
    val index: Int,
    completion: Continuation<Unit?>?,
    val kind: Int
) : BaseSuspendLambda(2, completion), TwoArgFunction {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit?> {
        // Kinds 0 and 1 need a RecordDetailViewModel. Every other kind is treated as 2 and needs a
        // LazyAnimator, and a mismatched type fails the cast.
        return when (kind) {
            0 -> {
                ResumeLambda(this.data as RecordDetailViewModel, this.index, completion as Continuation<Unit?>?, 0)
            }
            1 -> {
                ResumeLambda(this.data as RecordDetailViewModel, this.index, completion as Continuation<Unit?>?, 1)
            }
            else -> {
                ResumeLambda(this.data as LazyAnimator, this.index, completion as Continuation<Unit?>?, 2)
            }
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // Each invoke builds a fresh instance with label 0, so separate calls share no state.
        return (create(scope as CoroutineScope?, completion as Continuation<*>?) as ResumeLambda).invokeSuspend(Unit.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = CoroutineState.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                // Label 0 means not started and 1 means resumed after suspension. Any other value
                // is an invalid state.
                if (this.label != 0) {
                    if (this.label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume, the result of the suspended call arrives here, and any failure it
                    // carries is rethrown.
                    DialogUtils.throwOnFailure(result)
                } else {
                    DialogUtils.throwOnFailure(result)
                    val records = (this.data as RecordDetailViewModel).records
                    // The label is set to 1 before the suspending call, so a later resume takes
                    // the label-1 branch and finishes instead of starting the transaction again.
                    this.label = 1
                    if (RoomExt.withTransaction(records.records, false, true, WorkSpecQuery(index, 2), this as Continuation<Any>) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit.INSTANCE
            }
            1 -> {
                if (this.label != 0) {
                    if (this.label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    DialogUtils.throwOnFailure(result)
                } else {
                    DialogUtils.throwOnFailure(result)
                    val records2 = (this.data as RecordDetailViewModel).records
                    this.label = 1
                    // This differs from kind 0 only in the second WorkSpecQuery argument, 1 here
                    // against 2 there.
                    if (RoomExt.withTransaction(records2.records, false, true, WorkSpecQuery(index, 1), this as Continuation<Any>) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit.INSTANCE
            }
            else -> {
                if (this.label != 0) {
                    if (this.label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    DialogUtils.throwOnFailure(result)
                } else {
                    DialogUtils.throwOnFailure(result)
                    val holder = (this.data as LazyAnimator).holder
                    this.label = 1

                    val list = holder.list
                    if (list.runInContext(SyncDispatchers.Default, BackupCoroutine(list, index, null), this as Continuation<Any>) == coroutineSuspended) {
                        return coroutineSuspended
                    }
                }
                return Unit.INSTANCE
            }
        }
    }
}
