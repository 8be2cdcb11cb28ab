package errors

/** Compose's failed precondition check. */
object PreconditionErrors {
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
