/*
 * Runs a two-argument block as one coroutine step, passing receiver and this object to it. The
 * first resume sets label to 1 and returns whatever the block returns, including
 * COROUTINE_SUSPENDED. The next resume passes its result through and sets label to 2, and any
 * later resume logs an error and returns null.
 */
package app.coroutine.state

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.TypeIntrinsics
import oc.Logger
import tb.ResultChecks
import kotlin.coroutines.Continuation
import yb.SuspendLambdaBase

class InvokeBlock(
    @JvmField
    val block: Function2<Any?, Any?, Any?>,
    completion: Continuation<Any?>,
    @JvmField
    val receiver: Continuation<Any?>
) : SuspendLambdaBase(completion) {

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
