package context

/** A coroutine context element. */
typealias ContextElement = kotlin.coroutines.CoroutineContext.Element
