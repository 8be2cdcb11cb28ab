package app.concurrent

import com.google.common.util.concurrent.MoreExecutors
import com.google.common.util.concurrent.SettableFuture
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class FutureResumeTaskTest {
    private suspend fun await(future: SettableFuture<String>, kind: Int): Any? =
        suspendCancellableCoroutine { cont ->
            future.addListener(FutureResumeTask(future, cont, kind), MoreExecutors.directExecutor())
        }

    @Test
    fun resumesWithTheValueOrTheCauseOfTheFailure() = runBlocking {
        val done = SettableFuture.create<String>()
        Thread { Thread.sleep(50); done.set("ok") }.start()
        assertEquals("ok", await(done, 0))
        val failed = SettableFuture.create<String>().apply { setException(IOException("gone")) }
        assertEquals("gone", runCatching { await(failed, 1) }.exceptionOrNull()?.message)
    }
}
