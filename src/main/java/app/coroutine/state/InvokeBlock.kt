package app.coroutine.state

import gc.u6e6u6d6u6df
import kotlin.jvm.internal.u6e6u6d7u6df
import oc.Logger
import tb.ResultChecks
import app.coroutine.u6e5u6e1u6ecu6e5
import yb.SuspendLambdaBase

class InvokeBlock(
    @JvmField
    val block: u6e6u6d6u6df<Any?, Any?, Any?>,
    completion: u6e5u6e1u6ecu6e5<Any?>,
    @JvmField
    val receiver: u6e5u6e1u6ecu6e5<Any?>
) : SuspendLambdaBase(completion) {

    @JvmField
    var label = 0

    public override fun invokeSuspend(`$result`: Any?): Any? {
        return when (label) {
            0 -> {
                // Advancing label before invoking means a resume goes to step 1 and returns the
                // block's result. Resuming again logs an error and returns null instead of running
                // the block twice.
                label = 1
                ResultChecks.throwIfFailure(`$result`)
                val function = block
                u6e6u6d7u6df.`ۦۖ۬`(2, function)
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
