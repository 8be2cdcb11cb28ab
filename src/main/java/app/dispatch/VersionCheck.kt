package app.dispatch

import android.app.Activity

/**
 * The update check of the main screen.
 */
object VersionCheck {
    suspend fun check(activity: Activity) {
    }
}
