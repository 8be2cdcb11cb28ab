package store

/** A store of values managed by a composition; it enters the composition at most once. */
interface ManagedValuesStore {
    val isDisposed: Boolean
    var isEntered: Boolean

    fun enter()
}
