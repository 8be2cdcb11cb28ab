package models

/**
 * One installed app as the app list shows it. [label] is empty while it is not loaded yet.
 */
data class AppItem(
    @JvmField val packageName: String,
    @JvmField val label: String,
    @JvmField val versionName: String?,
    @JvmField val targetSdk: Int,
    @JvmField val uid: Int,
    @JvmField val installTime: Long,
)
