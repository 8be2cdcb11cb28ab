package app.flow

/** Gives the next key to restart, or null when there is none left. */
fun interface RestartCallback {
    suspend operator fun invoke(): Any?
}
