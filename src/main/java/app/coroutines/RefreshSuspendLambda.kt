/*
 * Runs one of two suspend bodies chosen by kind: kind 0 passes a RefreshAction to its refresh
 * call, and any other kind loops while a CoroutineScope is active, emitting NavFilter(9) through
 * ComposerOps. invoke builds a fresh instance through create, which stores the argument in
 * savedState, then starts invokeSuspend with Unit. Before each suspending call the body writes the
 * label to resume at and any value it needs, and returns COROUTINE_SUSPENDED upward when the
 * callee suspends.
 */
@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

package app.coroutines

import kotlin.coroutines.Continuation
import flow.RefreshAction
import functions.TwoArgInvokable
import oc.Logger
import nav.NavFilter
import ops.ComposerOps
import tb.ResultChecks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import app.coroutine.state.CoroutineState
import yb.BaseSuspendLambda

class RefreshSuspendLambda(
    arity: Int,
    completion: Continuation<*>?,
    @JvmField val kind: Int
) : BaseSuspendLambda(arity, completion),
    TwoArgInvokable {

    /**
     * Resume point read by invokeSuspend, starting at 0 for a fresh instance.
     */
    @JvmField
    var stateLabel: Int = 0

    /**
     * Holds the lambda argument between create and the first run, and the scope across suspensions
     * in the emit loop.
     */
    @JvmField
    var savedState: Any? = null

    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<*> {
        // Each call returns a new instance with arity 2, so each invoke runs on its own stateLabel
        // and savedState.
        return when (kind) {
            0 -> {
                val lambda =
                    RefreshSuspendLambda(2, completion, 0)
                lambda.savedState = value
                lambda
            }
            else -> {
                val lambda =
                    RefreshSuspendLambda(2, completion, 1)
                lambda.savedState = value
                lambda
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        value: Any?,
        completion: Any?
    ): Any? {
        return when (kind) {
            // The casts fix the argument type per kind; a wrong type fails here with
            // ClassCastException before any body runs.
            0 -> (create(value as RefreshAction, completion as Continuation<Any?>) as RefreshSuspendLambda)
                .invokeSuspend(Unit)
            else -> (create(value as CoroutineScope, completion as Continuation<Any?>) as RefreshSuspendLambda)
                .invokeSuspend(Unit)
        }
    }

    // State machine: label 0 is the first run, higher labels resume after a suspension.
    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {

            0 -> {

                val action: RefreshAction
                val mode: RefreshMode?

                when (stateLabel) {

                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        action = savedState as RefreshAction
                        // On the first run no mode has arrived, so shouldStartLoading below is
                        // false.
                        mode = null
                    }

                    1 -> {
                        action = savedState as RefreshAction
                        ResultChecks.throwOnFailure(result)
                        mode = result as RefreshMode?
                    }

                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }

                    else -> {
                        // Any other label means no state was set up: Logger.error throws an
                        // IllegalStateException, as Kotlin's own coroutines do.
                        Logger.error(
                            "call to 'resume' before 'invoke' with coroutine"
                        )
                        return null
                    }
                }

                // Example: LAUNCH_INITIAL_REFRESH gives true, while null or any other mode gives
                // false.
                val shouldStartLoading =
                    mode == RefreshMode.LAUNCH_INITIAL_REFRESH

                // Label 2 is set before refresh so that, if it suspends, the resume only checks
                // the result and returns Unit; that path no longer needs the action, so savedState
                // is cleared.
                savedState = null
                stateLabel = 2

                val refreshResult =
                    action.refresh(shouldStartLoading, this)

                // Any other return means refresh finished without suspending, so the body
                // completes with Unit.
                return if (refreshResult === CoroutineState.COROUTINE_SUSPENDED) {
                    refreshResult
                } else {
                    Unit
                }
            }

            else -> {

                val scope: CoroutineScope

                when (stateLabel) {

                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        scope = savedState as CoroutineScope
                    }

                    1 -> {
                        // On resume the scope comes back from savedState before the result is
                        // checked, so a failed emit still throws through throwOnFailure.
                        scope = savedState as CoroutineScope
                        ResultChecks.throwOnFailure(result)
                    }

                    else -> {
                        Logger.error(
                            "call to 'resume' before 'invoke' with coroutine"
                        )
                        return null
                    }
                }

                // Keeps emitting until the scope check reports it should stop.
                while (true) {

                    if (!scope.isActive) {
                        return Unit
                    }

                    // Stored before emit so a resume at label 1 restores the scope and re-enters
                    // this loop.
                    savedState = scope
                    stateLabel = 1

                    val emitResult =
                        ComposerOps.of(
                            context
                        ).emit(NavFilter(9), this)

                    // An emit that did not suspend loops straight back to the next isActive check.
                    if (emitResult === CoroutineState.COROUTINE_SUSPENDED) {
                        return emitResult
                    }
                }
            }
        }
    }
}
