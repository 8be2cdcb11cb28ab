package app.coroutine

/** Kotlin's Continuation. */
typealias u6e5u6e1u6ecu6e5<T> = kotlin.coroutines.Continuation<T>
