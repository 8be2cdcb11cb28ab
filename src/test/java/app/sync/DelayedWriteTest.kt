/*
 * Checks how DelayedWrite and fetchLambda deliver an event to a Holder's listener, which appends
 * everything it hears to heard. JUnit builds a new instance for each test, so each test starts
 * with a fresh Holder and an empty list.
 */
package app.sync

import events.Event
import events.FollowUpEvent
import events.Listener
import events.WrappedEvent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DelayedWriteTest {
    private val heard = mutableListOf<Event>()
    private val holder = Holder().apply { listener = Listener { heard += it } }
    private val press = object : Event {}

    @Test
    fun theEventIsSentAfterTheDelayAndKept() = runBlocking {
        // With the flag set to true, the event reaches the listener and the holder keeps it as
        // retainedEvent.
        with(DelayedWrite(holder.listener!!, press, true, holder)) { run() }
        assertEquals(listOf(press), heard)
        assertSame(press, holder.retainedEvent)
        // With the flag set to false, the holder keeps the event as pendingEvent; heard is not
        // checked after this run.
        with(DelayedWrite(holder.listener!!, press, false, holder)) { run() }
        assertSame(press, holder.pendingEvent)
    }

    @Test
    fun theSequenceChoosesTheEventSent() = runBlocking {
        // Steps 1, 2 and 3 send, in that order, a FollowUpEvent whose source is press, press
        // itself, and a WrappedEvent.
        fetchLambda(holder, press, 1)
        fetchLambda(holder, press, 2)
        fetchLambda(holder, press, 3)
        assertTrue(heard[0] is FollowUpEvent && (heard[0] as FollowUpEvent).source === press)
        assertSame(press, heard[1])
        assertTrue(heard[2] is WrappedEvent)
    }
}
