package runtime

/** Compose runtime's failed state check. */
object RuntimeErrors {
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
}
