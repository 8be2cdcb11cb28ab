package app.flow2

import app.flow.RecordFetcher
import app.flow.RestartCallback
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import app.views.ViewHost
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.isActive

// Re-runs the action while the context stays active; a cancelled run only ends the loop
// when the context itself has been cancelled.
suspend fun retryLoopAction(context: CoroutineContext, scope: AwaitPointerEventScope, action: suspend AwaitPointerEventScope.() -> Unit) {
    while (context.isActive) {
        try {
            action(scope)
            RecordFetcher.fetch(scope, PointerEventPass.Final)
        } catch (e: CancellationException) {
            // Rethrow only when the outer context is cancelled; an action-only cancellation still
            // fetches and loops again.
            if (!context.isActive) throw e
            RecordFetcher.fetch(scope, PointerEventPass.Final)
        }
    }
}

suspend fun restartLoop(host: ViewHost, callback: RestartCallback) {
    while (true) {
        // A null key ends the loop.
        val key = callback() ?: break
        host.onRestart(key)
    }
}
