/*
 * Runs a two-argument block as one coroutine step, passing receiver and this object, with a
 * CoroutineContext handed to the base class alongside completion. label moves from 0 to 1 before
 * the block runs and from 1 to 2 when its result arrives, which is passed through unchanged. Any
 * further resume logs an error and returns null.
 */
package app.coroutine.state

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.TypeIntrinsics
import oc.Logger
import tb.ResultChecks
import kotlin.coroutines.CoroutineContext as Task
import kotlin.coroutines.Continuation
import yb.u6e6u6d6u6ec

class InvokeWithReceiver(
    completion: Continuation<Any?>,
    task: Task,
    @JvmField
    val block: Function2<Any?, Any?, Any?>,
    @JvmField
    val receiver: Continuation<Any?>
) : u6e6u6d6u6ec(completion, task) {

    @JvmField
    var label = 0

    public override fun invokeSuspend(`$result`: Any?): Any? {
        return when (label) {
            0 -> {
                label = 1
                ResultChecks.throwIfFailure(`$result`)
                val function = block
                TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, 2)
                return function.invoke(receiver, this)
            }

            1 -> {
                label = 2
                ResultChecks.throwIfFailure(`$result`)
                `$result`
            }

            else -> {
                Logger.error("This coroutine had already completed")
                null
            }
        }
    }
}
