/*
 * Tests fold operations chosen by an OpDispatcher argument over coroutine contexts, and the savers
 * in OpTable. The context tests fold elements into a context, render it as text, count its
 * elements, find a ThreadLocalElement and put its value on the current thread. The saver tests
 * round-trip an AnnotatedString's span styles and Offset values through apply and restore.
 */
package ops

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import app.state.AppState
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
        // Folding the name with OpDispatcher(6), with Unconfined as the start value, joins the two
        // into one context, as plus would.
        val ctx = CoroutineName("a").fold(Dispatchers.Unconfined as CoroutineContext, plus) as CoroutineContext
        // The interceptor stays outermost; an element with the same key is replaced.
        assertEquals("CoroutineName(a), Dispatchers.Unconfined", ctx.fold("", OpDispatcher(5)))
        assertSame(Dispatchers.Unconfined, ctx[ContinuationInterceptor])
        // Folding a second name into ctx must leave "b" under the CoroutineName key, not "a".
        assertEquals(CoroutineName("b"), (CoroutineName("b").fold(ctx, plus) as CoroutineContext)[CoroutineName])
        // OpDispatcher(4) counts from 0, adding one per element, so the name and the interceptor
        // give 2.
        assertEquals(2, ctx.fold(0, OpDispatcher(4)))
    }

    @Test
    fun threadLocalFoldsFindAndSetTheValues() {
        val local = ThreadLocal<String>()
        val element = ThreadLocalElement("x", local)
        val ctx = CoroutineName("n") + element
        // Whether the fold starts from 0 or from null, it returns the ThreadLocalElement and
        // passes over the CoroutineName.
        assertSame(element, ctx.fold(0, OpDispatcher(7)))
        assertSame(element, ctx.fold(null, OpDispatcher(8)))
        // OpDispatcher(9) sets the element's value "x" on this thread and keeps in the given state
        // the value it replaced, next to the element itself; that value is null because local was
        // never set.
        val state = ctx.fold(ThreadLocalContext(ctx, 1), OpDispatcher(9)) as ThreadLocalContext
        assertEquals("x", local.get())
        assertNull(state.values[0])
        assertSame(element, state.elements[0])
    }

    @Test
    fun saversSaveAndRestoreAnAnnotatedStringsStyles() {
        val text = buildAnnotatedString {
            withStyle(SpanStyle(color = Color.Red, fontSize = 12.sp)) { append("ab") }
            append("c")
        }
        // applyOrFalse saves the span list with saver2And4 when the state answers true; a null
        // value gives false instead of a saved form.
        val saved = OpTable.applyOrFalse(text.spanStyles, OpTable.saver2And4, AppState { true })
        @Suppress("UNCHECKED_CAST")
        val spans = OpTable.saver2And4.restore(saved) as List<AnnotatedString.Range<SpanStyle>>
        // Rebuilding the text from the restored spans must give back the same red 12sp span over
        // "ab".
        assertEquals(text, AnnotatedString(text.text, spans))
        assertEquals(false, OpTable.applyOrFalse(null, OpTable.saver2And4, AppState { true }))
    }

    @Test
    fun valueClassSaversKeepUnspecified() {
        val offset = OpTable.pair6And2
        // Offset.Unspecified must come back equal to itself after the round trip, like an ordinary
        // offset.
        assertEquals(Offset(1f, 2f), offset.restore(offset.apply(AppState { true }, Offset(1f, 2f))!!))
        assertEquals(Offset.Unspecified, offset.restore(offset.apply(AppState { true }, Offset.Unspecified)!!))
    }
}
