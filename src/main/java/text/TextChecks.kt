package text

/** Kotlin's single() failure on a collection of more than one element. */
object TextChecks {
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
