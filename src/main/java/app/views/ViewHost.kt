package app.views

/** Restarts the work of one key. */
fun interface ViewHost {
    suspend fun onRestart(key: Any)
}
