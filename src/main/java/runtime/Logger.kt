package runtime

/** Compose runtime's internal-error report: it throws. */
object Logger {
    fun error(message: String): Nothing =
        throw IllegalStateException("Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API ($message).")
}
