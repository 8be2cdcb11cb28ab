/*
 * Builds coroutine bodies in two variants. Variant 0 asks a BackgroundWorkTask on the IO
 * dispatcher to fetch the configured release URL and parses the returned string as a JSONObject.
 * Variant 1 checks its stored number. invoke makes a fresh instance through create and runs
 * invokeSuspend at once. For variant 0, label moves from 0 to 1 before the call that may suspend,
 * so a later resume checks the delivered result.
 */
package app.pager.drag

import kotlinx.coroutines.CoroutineScope
import rc.CoroutineBuilders
import app.dispatch.BackgroundWorkTask
import yb.BaseSuspendLambda
import app.logging.Logger
import tb.ResultChecks
import scheduling.Dispatchers
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import org.json.JSONObject

// Variant 0 loads the latest release as JSON; variant 1 tells whether its number argument is positive.
class ReleaseFetcher(number: Int, completion: Continuation<Any?>?, val variant: Int): BaseSuspendLambda(number,completion), Function2<Any?, Any?, Any?> {
    // State of variant 0, the number argument of variant 1.
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>) =
        when (variant){
            0 -> ReleaseFetcher(2, completion as Continuation<Any?>,0)
            else -> ReleaseFetcher(2, completion as Continuation<Any?>,1).also{
                // Variant 1 keeps its argument in label; for example 5 gives true at the end of
                // invokeSuspend, while 0 or -3 gives false.
                it.label = (value as Number).toInt()
            }
        }



    override fun invoke(p1: Any?, p2: Any?): Any? =
        when  (variant){
            0 -> (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as ReleaseFetcher).invokeSuspend(Unit)
            else -> (create((p1  as Number).toInt(), p2 as Continuation<Any?>) as ReleaseFetcher).invokeSuspend(Unit)
        }


    override fun invokeSuspend(value: Any?): Any? {
        return when (variant){
            0 -> {
                var result = value
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result);
                        try {
                            // Set before switchContext so that a resume after suspension enters
                            // branch 1 with the fetched result instead of starting the fetch
                            // again.
                            label = 1
                            result = CoroutineBuilders.switchContext(
                                Dispatchers.IO,
                                BackgroundWorkTask(
                                    3,
                                    app.config.settings.ServiceLocator.getAppSettings().releaseUrl.orEmpty(),
                                    null
                                ) as Function2<Any?, Any?, Any?>,
                                this
                            )
                        } catch (err: Exception) {
                            return null
                        }
                        // The suspension marker is passed up, and the body string arrives later
                        // through a resume.
                        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> try {
                        ResultChecks.throwOnFailure(result);
                    } catch (err: Exception) {
                        return null
                    }
                    else ->{
                        // Reached only when label is neither 0 nor 1.
                        Logger.warn("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    // A null body yields null. A result that is not a String throws, and the catch
                    // below turns that into null.
                    val body = result as String? ?: return null
                    JSONObject(body)
                } catch (err: Exception) {
                    null
                }
            }
            else -> {
                ResultChecks.throwOnFailure(value);
                label > 0
            }
        }



    }
}
