/*
 * Runs one of eight suspending bodies, chosen by kind, as a Function2 of a coroutine scope and a
 * continuation. The bodies load an app label and hand it to a main-thread task, emit a start or
 * stop event, await a scroll event while a side job runs, or drain a scroll controller's event
 * queue. Others run a block at user-input priority, dispatch a sign-adjusted scroll delta, or pass
 * copied arguments to an action on a session. invoke calls create for a fresh instance, then runs
 * invokeSuspend on it. label records where a body resumes after COROUTINE_SUSPENDED, and kinds 3
 * and 4 reuse first to carry the scope or a job across that suspension.
 */
package app.applist.adapter

import a0.EventEmitter
import a0.StartEvent
import a0.StopEvent
import app.dispatch.ActionLambda
import app.dispatch.HookTaskLambda
import com.bumptech.glide.u6e6u6d6u6e2
import app.coroutines.LaunchBlock
import h5.ScrollController
import java.util.Arrays
import app.config.io.PackageUtils
import oc.Logger
import models.AppItem
import rc.AppConfig
import rc.CoroutineBuilders
import rc.WorkHandle
import kotlinx.coroutines.CoroutineScope
import tb.ResultChecks
import tc.Dispatcher
import tc.EventQueue
import td.Argument
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import androidx.compose.foundation.MutatePriority
import yb.BaseSuspendLambda
import app.flow2.Axis
import app.flow2.FrameSyncOwner
import app.flow2.ScrollDelta
import app.flow2.ScrollEvent
import app.flow2.ScrollNode
import z2.Metrics
import app.coroutines2.Request

/**
 * first is the mutable input slot: kinds 3 and 4 overwrite it with the scope and later a job,
 * while the other kinds only read it. kind picks the body in create and invokeSuspend; values 0
 * through 6 each have their own body, and every other value behaves as kind 7.
 */
class ActionCoroutine(
    @JvmField
    var first: Any?,
    second: Any?,
    completion: Continuation<*>?,

    @JvmField
    val kind: Int
) : BaseSuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * second is the fixed input, cast per kind to an AppViewHolder, StartEvent, StopEvent,
     * Dispatcher, ScrollController, two-argument block, ScrollNode or Argument array; a value of
     * the wrong type throws ClassCastException when that body runs.
     */
    @JvmField
    val second: Any? = second

    /**
     * label is the resume point: 0 means the body has not started, 1 or 2 mean it is waiting on a
     * suspended call, and any other value reaches the error branches.
     */
    @JvmField
    var label = 0

    /**
     * Leaves first null; create uses it for kinds 3 and 4 and then stores the incoming scope in
     * first.
     */
    constructor(kind: Int, second: Any?, completion: Continuation<*>) : this(null, second, completion, kind)

    /**
     * Every kind except 3 and 4 copies first into the new instance; kinds 3 and 4 drop the stored
     * first and take value, which invoke passes as the scope. The new instance starts at label 0,
     * so a run never inherits this object's resume point.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        return when (kind) {
            0 -> ActionCoroutine(first, second, completion, 0)
            1 -> ActionCoroutine(first, second, completion, 1)
            2 -> ActionCoroutine(first, second, completion, 2)
            3 -> {
                val coroutine = ActionCoroutine(3, second, completion)
                coroutine.first = value
                coroutine
            }

            4 -> {
                val coroutine = ActionCoroutine(4, second, completion)
                coroutine.first = value
                coroutine
            }

            5 -> ActionCoroutine(first, second, completion, 5)
            6 -> ActionCoroutine(first, second, completion, 6)
            else -> ActionCoroutine(first, second, completion, 7)
        }
    }

    /**
     * invokeSuspend is called with Unit as the first result, so the label-0 branches start work at
     * once; the return is either COROUTINE_SUSPENDED or the body's finished value.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Any?>): Any? {
        return (create(scope, completion) as ActionCoroutine).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val r = Unit

        return when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwIfFailure(result)
                        // The label text is looked up on the context invoke ran on, before the
                        // switch to Dispatchers.Main.
                        val text = PackageUtils.getAppLabel((first as AppItem).packageName)
                        AppConfig.defaultContext
                        // The label is set on the main thread, which owns the row's views.
                        val mainContext = Dispatchers.Main
                        val task = HookTaskLambda(second as AppViewHolder, text, null, 10)
                        // label is set before the suspending call so that, if switchContext
                        // returns COROUTINE_SUSPENDED, the later resume lands in branch 1, which
                        // only checks the result and returns Unit. The same order is kept in every
                        // kind.
                        label = 1
                        if (CoroutineBuilders.switchContext(mainContext, task, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        } else {
                            r
                        }
                    }

                    1 -> {
                        ResultChecks.throwIfFailure(result)
                        r
                    }

                    else -> {
                        // Reached only when label is neither 0 nor 1; the error is logged and null
                        // is returned instead of throwing.
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }

            1 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwIfFailure(result)
                        // Kinds 1 and 2 differ only in the event type sent through the same
                        // EventEmitter.
                        val emitter = first as EventEmitter
                        val event = second as StartEvent
                        label = 1
                        if (emitter.emit(event, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        } else {
                            r
                        }
                    }

                    1 -> {
                        ResultChecks.throwIfFailure(result)
                        r
                    }

                    else -> {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }

            2 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwIfFailure(result)
                        val emitter = first as EventEmitter
                        val event = second as StopEvent
                        label = 1
                        if (emitter.emit(event, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        } else {
                            r
                        }
                    }

                    1 -> {
                        ResultChecks.throwIfFailure(result)
                        r
                    }

                    else -> {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }

            3 -> {
                val job: WorkHandle
                var awaited: Any? = null

                when (label) {
                    0 -> {
                        ResultChecks.throwIfFailure(result)
                        // The job is started in the scope before the wait, and every exit path
                        // below stops it: a throw from awaitValue, a failed result on resume, a
                        // failed cast, or a normal finish.
                        job = CoroutineBuilders.startJob(first as CoroutineScope, null, 0, LaunchBlock(2, null, 1), 3)
                        try {
                            val pending = second as Dispatcher
                            // The scope is no longer needed, so first now holds the job; branch 1
                            // reads it back to stop the job after resumption.
                            first = job
                            label = 1
                            awaited = pending.awaitValue(this)
                            if (awaited == COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            job.stop(null)
                            throw e
                        }
                    }

                    1 -> {
                        job = first as WorkHandle
                        try {
                            ResultChecks.throwIfFailure(result)
                            awaited = result
                        } catch (e: Throwable) {
                            job.stop(null)
                            throw e
                        }
                    }

                    else -> {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                // A non-null value that is not a ScrollEvent makes the cast throw, and that path
                // also stops the job before rethrowing; a null value is returned as is.
                val out = try {
                    awaited as ScrollEvent?
                } catch (e: Throwable) {
                    job.stop(null)
                    throw e
                }
                // Stopping the job on success too keeps it alive only as long as the wait.
                job.stop(null)
                out
            }

            4 -> {
                val action = second as ScrollController
                val referrer: CoroutineScope
                var received: Any? = null
                // hasEvent marks that received holds an event still to be processed; resuming at
                // label 1 sets it, so the loop processes the taken event instead of taking
                // another.
                var hasEvent = false

                when (label) {
                    0 -> {
                        ResultChecks.throwIfFailure(result)
                        referrer = first as CoroutineScope
                    }

                    1 -> {
                        referrer = first as CoroutineScope
                        try {
                            ResultChecks.throwIfFailure(result)
                            received = result
                            hasEvent = true
                        } catch (e: Throwable) {
                            action.activeJob = null
                            throw e
                        }
                    }

                    // Resuming at label 2 means process has finished one event; hasEvent stays
                    // false, so the loop checks the scope again and takes the next event.
                    2 -> {
                        referrer = first as CoroutineScope
                        try {
                            ResultChecks.throwIfFailure(result)
                        } catch (e: Throwable) {
                            action.activeJob = null
                            throw e
                        }
                    }

                    else -> {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                // Takes queued events and processes each one while the scope is still active
                try {
                    while (true) {
                        if (!hasEvent) {
                            // Activity is checked only before each take, so an event already taken
                            // is still processed even if the scope became inactive meanwhile.
                            if (!CoroutineBuilders.isContextActive(referrer.coroutineContext)) {
                                break
                            }
                            val events = action.events as EventQueue
                            // first is refreshed with the scope before each suspension because
                            // this instance is resumed later and must read the scope back from
                            // first.
                            first = referrer
                            label = 1
                            received = events.take(this)
                            if (received == COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            hasEvent = true
                            continue
                        }

                        val event = received as ScrollEvent?
                        val primary = (action.density as Metrics).valueFor(Axis.primary)
                        val secondary = (action.density as Metrics).valueFor(Axis.secondary)
                        val owner = action.owner as FrameSyncOwner
                        first = referrer
                        label = 2
                        if (ScrollController.process(action, owner, event, primary, secondary, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        hasEvent = false
                    }
                } catch (e: Throwable) {
                    // activeJob is cleared on every way out of the loop, whether the scope went
                    // inactive or a call threw.
                    action.activeJob = null
                    throw e
                }

                action.activeJob = null
                r
            }

            5 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwIfFailure(result)
                        val owner = first as FrameSyncOwner
                        @Suppress("UNCHECKED_CAST")
                        val block = second as Function2<Any?, Any?, Any?>
                        label = 1
                        // The owner's runWithPriority receives MutatePriority.UserInput and the
                        // block; first and second are only read here, so the instance made by
                        // create carries the same owner and block.
                        if (owner.runWithPriority(MutatePriority.UserInput, block, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        } else {
                            r
                        }
                    }

                    1 -> {
                        ResultChecks.throwIfFailure(result)
                        r
                    }

                    else -> {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }

            6 -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwIfFailure(result)
                        val delta = first as ScrollDelta
                        // A reversed delta flips both axes; for example, packed x 3.0 and y -1.5
                        // become -3.0 and 1.5.
                        val sign = if (delta.reversed) -1.0f else 1.0f
                        val owner = (second as ScrollNode).syncOwner
                        // Both float halves of the packed value are multiplied by the sign and packed again
                        val packed = delta.packedValue
                        val x = Float.fromBits((packed shr 32).toInt()) * sign
                        val y = Float.fromBits((packed and 0xffffffffL).toInt()) * sign
                        // x goes in the high 32 bits; y's bits are masked after toLong because a
                        // negative Int sign-extends and would otherwise overwrite the high half
                        // holding x.
                        val scaled = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                        label = 1
                        if (owner.dispatchDelta(scaled, false, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        } else {
                            r
                        }
                    }

                    1 -> {
                        ResultChecks.throwIfFailure(result)
                        r
                    }

                    else -> {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }

            else -> {
                when (label) {
                    0 -> {
                        ResultChecks.throwIfFailure(result)
                        val session = (first as Request).session
                        val arguments = second as Array<Argument>
                        // The array is shallow-copied, so later writes to the caller's array do
                        // not reach the ActionLambda, though the Argument objects themselves are
                        // shared.
                        val argumentsCopy = Arrays.copyOf(arguments, arguments.size)
                        label = 1
                        // The call gets the session handle, false, true and an ActionLambda over
                        // the copied arguments; only whether it returns COROUTINE_SUSPENDED
                        // matters, and a finished call yields Unit.
                        val outcome = u6e6u6d6u6e2.`ۦۗۜ`(
                            session.handle,
                            false,
                            true,
                            ActionLambda(session, 18, argumentsCopy),
                            this
                        )
                        if ((if (outcome != COROUTINE_SUSPENDED) r else outcome) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        } else {
                            r
                        }
                    }

                    1 -> {
                        ResultChecks.throwIfFailure(result)
                        r
                    }

                    else -> {
                        Logger.error("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
        }
    }
}
