package composition

/** A composition-side holder of a managed values store: owner.store is the store it installs. */
interface StoreHolder {
    val owner: Owner

    interface Owner {
        val store: Any?
    }
}
