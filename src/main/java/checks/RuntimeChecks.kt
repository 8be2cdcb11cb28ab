package checks

/** Compose runtime's illegal-state report: it throws. */
object RuntimeChecks {
    fun reportIllegalState(message: String): Nothing = throw IllegalStateException(message)
}
