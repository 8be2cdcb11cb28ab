package app.dispatch

import app.action.Action
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** kotlinx.coroutines' withContextUndispatched: [action] gets [value] in [context], without a dispatch. */
@Suppress("UNCHECKED_CAST")
suspend fun emitInContext(context: CoroutineContext, value: Any?, countOrElement: Any?, action: Action): Any? =
    suspendCoroutineUninterceptedOrReturn { FlowInternals.withContextUndispatched(context, value, countOrElement, action as Function2<Any?, Any?, Any?>, it) }
