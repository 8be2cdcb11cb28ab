package checks

/** Kotlin's single() failure on an empty collection. */
object Checks {
    fun fail(message: String): Nothing = throw NoSuchElementException(message)
}
