package invalidation

/** A state written to invalidate whatever reads it. */
interface InvalidationTrigger {
    val trigger: Trigger

    fun interface Trigger {
        fun setValue(value: Any?)
    }
}
