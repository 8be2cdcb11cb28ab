package ops

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import threadcontext.ThreadLocalContext
import threadcontext.ThreadLocalElement

class OpsTest {
    @Test
    fun contextFoldsAddCountAndName() {
        val plus = OpDispatcher(6)
        val ctx = CoroutineName("a").fold(Dispatchers.Unconfined as CoroutineContext, plus) as CoroutineContext
        // The interceptor stays outermost; an element with the same key is replaced.
        assertEquals("CoroutineName(a), Dispatchers.Unconfined", ctx.fold("", OpDispatcher(5)))
        assertSame(Dispatchers.Unconfined, ctx[ContinuationInterceptor])
        assertEquals(CoroutineName("b"), (CoroutineName("b").fold(ctx, plus) as CoroutineContext)[CoroutineName])
        assertEquals(2, ctx.fold(0, OpDispatcher(4)))
    }

    @Test
    fun threadLocalFoldsFindAndSetTheValues() {
        val local = ThreadLocal<String>()
        val element = ThreadLocalElement("x", local)
        val ctx = CoroutineName("n") + element
        assertSame(element, ctx.fold(0, OpDispatcher(7)))
        assertSame(element, ctx.fold(null, OpDispatcher(8)))
        val state = ctx.fold(ThreadLocalContext(ctx, 1), OpDispatcher(9)) as ThreadLocalContext
        assertEquals("x", local.get())
        assertNull(state.values[0])
        assertSame(element, state.elements[0])
    }
}
