package coroutines

/** kotlinx.coroutines' CancellableContinuation. */
typealias PendingContinuation<T> = kotlinx.coroutines.CancellableContinuation<T>
