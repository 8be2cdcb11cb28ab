package app.util4

import androidx.work.Logger

/** WorkManager's Logger: instance() is Logger.get(). */
object Registry {
    fun instance(): Logger = Logger.get()
}
