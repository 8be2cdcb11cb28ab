package retain

import store.ManagedValuesStore

/** The owner of a managed values store (a marker of MultiTypeHolder type 24). */
interface StoreOwner

/** Compose's managed values store (type 24): enters a composition at most once. */
class ManagedStore : ManagedValuesStore {
    var isFinalized = false
    override val isDisposed: Boolean get() = isFinalized
    override var isEntered = false

    override fun enter() {}
}
