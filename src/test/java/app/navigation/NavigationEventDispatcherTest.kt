/*
 * Checks how NavigationEventDispatcher turns its handlers' enabled state into a
 * NavigationEventHistory and reports it to registered DispatcherCallbacks. It also checks how
 * InProgressBackEvent compares and prints. The first test calls updateEnabledState once with the
 * handler disabled and once with it enabled, checking the history after each call.
 */
package app.navigation

import androidx.navigationevent.NavigationEvent
import androidx.navigationevent.NavigationEventHandler
import androidx.navigationevent.NavigationEventInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class NavigationEventDispatcherTest {
    private object Page : NavigationEventInfo()

    @Test
    fun historyRecordsTheEnabledHandlersEventAndInputsHearTheChange() {
        val dispatcher = NavigationEventDispatcher()
        val heard = mutableListOf<Boolean>()
        /**
         * Records every value passed to onEnabledChanged, in the order it arrives.
         */
        dispatcher.addCallback(object : CallbackOwner {}, object : DispatcherCallback() {
            override fun onEnabledChanged(isEnabled: Boolean) { heard += isEnabled }
        }, 0)
        val handler = object : NavigationEventHandler<NavigationEventInfo>(Page, false) {}
        dispatcher.primaryCallbacks.add(handler)
        dispatcher.updateEnabledState()
        /**
         * With no enabled handler the history equals a default NavigationEventHistory, and the
         * callback hears false.
         */
        assertEquals(NavigationEventHistory(), dispatcher.history.value)
        handler.isBackEnabled = true
        dispatcher.updateEnabledState()
        assertEquals(NavigationEventHistory(0, listOf(Page)), dispatcher.history.value)
        assertEquals(listOf(false, true), heard)
        /**
         * A current index of 1 in a one-entry list is rejected, so the index must fall inside the
         * list.
         */
        assertTrue(runCatching { NavigationEventHistory(1, listOf(Page)) }.isFailure)
    }

    @Test
    fun inProgressStatesMatchOnTheLatestEvent() {
        val event = NavigationEvent(progress = 0.5f)
        // Two states built from equal events are equal, so equality goes by the event's value, not
        // its identity.
        assertEquals(InProgressBackEvent(event), InProgressBackEvent(NavigationEvent(progress = 0.5f)))
        assertNotEquals(InProgressBackEvent(event), InProgressBackEvent(NavigationEvent()))
        assertEquals("InProgress(latestEvent=$event, direction=-1)", InProgressBackEvent(event).toString())
    }
}
