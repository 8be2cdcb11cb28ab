/*
 * Runs one zero-argument body chosen by id, casting the captured value to the type that id
 * expects. Several ids unwrap a supplier into a ViewModelStoreOwner or list, ids 9 and 18 delegate
 * to another DispatchLambda, and the rest act on layout, composition or input state: disposing
 * handles, flagging holders and requesting remeasure, entering a store once, or dispatching
 * positioned callbacks.
 */
package app.dispatch

import android.os.Trace
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.u6e6u6d9u6e4
import androidx.lifecycle.ViewModelStoreOwner
import animation.TransitionStage
import checks.RuntimeChecks
import composition.StoreHolder
import input.InputMethodHelper
import interop.Holder
import interop.HolderOwner
import invalidation.InvalidationTrigger
import kotlin.jvm.internal.Lambda
import javax.net.ssl.SSLPeerUnverifiedException
import layout.TreeNode
import positioning.PositionedDispatcher
import refresh.Refreshable
import store.ManagedValuesStore
import tracking.ChangeTracker
import transition.StateTransition
import values.ValueSource

/**
 * Merged lambda bodies: [id] selects the body and [captured] is the value it closes over.
 */
class DispatchLambda(@JvmField val id: Int, @JvmField val captured: Any?) : Lambda<Any?>(0), () -> Any? {
	constructor(listSupplier: () -> List<Any?>?) : this(15, listSupplier)

	override fun invoke(): Any? = when (id) {
		0 -> (captured as () -> Any?).invoke() as ViewModelStoreOwner?
		1 -> (captured as () -> Any?).invoke() as ViewModelStoreOwner?
		2 -> (captured as () -> Any?).invoke() as ViewModelStoreOwner?
		3 -> (captured as () -> Any?).invoke() as ViewModelStoreOwner?
		4 -> (captured as () -> Any?).invoke() as ViewModelStoreOwner?
		5 -> (captured as () -> Any?).invoke() as ViewModelStoreOwner?
		6 -> {
			val holder = captured as Holder
			// The handle is disposed only when the holder reports inactive.
			if (!(holder.isActive.value as Boolean)) {
				val handle = holder.handle
				if (handle != null) {
					handle.dispose()
				}
			}
			Unit
		}
		7 -> {
			val registry = (captured as HolderOwner).getHolderRegistry()
			val root = registry.root
			// The whole branch is skipped when the root's modification count equals the registry's
			// last seen count.
			val count = (root.changeTracker() as ChangeTracker).record.modificationCount
			if (registry.lastModificationCount != count) {
				val map = registry.holders
				val values = map.values
				val metadata = map.metadata
				// Metadata is read as 8-byte groups, one control byte per slot.
				val lastIndex = metadata.size - 2
				if (lastIndex >= 0) {
					var group = 0
					// Visits every occupied slot of the holder map and flags its holder
					while (true) {
						var word = metadata[group]
						// Skips a group when every control byte has its high bit set and low bit
						// clear.
						if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
							// Gives 8 slots for every group before lastIndex and 7 for the last
							// one, since (0).inv() ushr 31 is 1.
							val slots = 8 - ((group - lastIndex).inv() ushr 31)
							for (slot in 0 until slots) {
								// A control byte below 128 marks an occupied slot, e.g. group 2
								// slot 3 flags values[19].
								if ((word and 0xffL) < 128L) {
									(values[(group shl 3) + slot] as Holder).needsUpdate = true
								}
								word = word shr 8
							}
							// Only the last group yields 7 slots, so this ends the scan.
							if (slots != 8) {
								break
							}
						}
						if (group == lastIndex) {
							break
						}
						group++
					}
				}
				// With a pending anchor, an anchored remeasure is requested only if no work is
				// pending; otherwise a plain remeasure runs unless the root is deactivated.
				if (root.pendingAnchor != null) {
					if (!root.stateDelegate.hasPendingWork) {
						TreeNode.requestAnchoredRemeasure(root, false, 7)
					}
				} else if (!root.isDeactivated()) {
					TreeNode.requestRemeasure(root, false, 7)
				}
			}
			Unit
		}
		8 -> captured
		9 -> (captured as DispatchLambda).invoke() as ViewModelStoreOwner?
		10 -> {
			val delegate = (captured as TreeNode).stateDelegate
			// The primary pass is always flagged; the secondary only when present.
			delegate.primaryPass.invalidated = true
			val secondary = delegate.secondaryPass
			if (secondary != null) {
				secondary.invalidated = true
			}
			Unit
		}
		11 -> {
			val store = (captured as StoreHolder).owner.store as ManagedValuesStore
			if (!store.isDisposed) {
				// A disposed store is skipped; entering twice is reported before enter() runs.
				if (store.isEntered) {
					RuntimeChecks.reportIllegalState("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
				}
				store.enter()
				store.isEntered = true
			}
			Unit
		}
		12 -> {
			(captured as Refreshable).refresh()
			Unit
		}
		13 -> {
			val dispatcher = captured as PositionedDispatcher
			// The request is cleared before dispatch, and the finally block closes the trace
			// section even if dispatch throws.
			dispatcher.pendingRequest = null
			Trace.beginSection("OnPositionedDispatch")
			try {
				dispatcher.dispatchOnPositioned()
			} finally {
				Trace.endSection()
			}
			Unit
		}
		14 -> captured as List<*>?
		// Falls back to an empty list when the peer cannot be verified
		15 -> try {
			(captured as () -> Any?).invoke() as List<*>?
		} catch (e: SSLPeerUnverifiedException) {
			emptyList<Any?>()
		}
		16 -> (captured as () -> Any?).invoke() as ViewModelStoreOwner?
		17 -> captured
		18 -> (captured as DispatchLambda).invoke() as ViewModelStoreOwner?
		19 -> (captured as InputMethodHelper).view.context.getSystemService("input_method") as InputMethodManager?
		20 -> BaseInputConnection((captured as InputMethodHelper).view, false)
		21 -> {
			val trigger = (captured as InvalidationTrigger).trigger
			val unit = Unit
			trigger.setValue(unit)
			unit
		}
		22 -> {
			val transition = captured as StateTransition
			val current = transition.getCurrentState()
			val stage = TransitionStage.PostExit
			// True only when both the current and target states are PostExit.
			current == stage && transition.targetState.value == stage
		}
		23 -> (captured as u6e6u6d9u6e4).`ۦۖۛ`
		else -> (captured as ValueSource).computeValue()
	}
}
