/*
 * Tests that a SavedStateRestarter runs its callback once however many times it is attached, and
 * is no longer restartable after its owner's lifecycle has gone through start and stop.
 */
package restore

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SavedStateRestarterTest {
    private class Owner : SavedStateRegistryOwner {
        /**
         * createUnsafe drops the main-thread checks, so the test can send lifecycle events
         * directly.
         */
        val registry = LifecycleRegistry.createUnsafe(this)
        override val lifecycle: Lifecycle get() = registry
        /**
         * Each read builds a new controller, so the registry returned is a fresh one.
         */
        override val savedStateRegistry get() = SavedStateRegistryController.create(this).savedStateRegistry
    }

    @Test
    fun attachesOnceAndFollowsStartAndStop() {
        val owner = Owner()
        var calls = 0
        val restarter = SavedStateRestarter(owner) { calls++ }
        restarter.attach()
        restarter.attach()
        assertEquals(1, calls)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        assertFalse(restarter.restartable)
    }
}
