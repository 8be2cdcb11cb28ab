package app.packages

import models.AppItem

/**
 * The app list's order for a sort mode: 0 app name, 1 package name, 2 installed time, any other
 * value target API.
 */
class AppComparator(private val mode: Int) : Comparator<AppItem> {
    override fun compare(a: AppItem, b: AppItem): Int = when (mode) {
        0 -> a.label.compareTo(b.label, ignoreCase = true)
        1 -> a.packageName.compareTo(b.packageName)
        2 -> a.installTime.compareTo(b.installTime)
        else -> a.targetSdk.compareTo(b.targetSdk)
    }
}
