package app.navigation

import androidx.navigationevent.NavigationEventInfo as BackEvent

/**
 * Ordered history of [BackEvent] entries together with the position of the current one.
 *
 * @param currentIndex The index of the currently active [BackEvent], or -1 if [mergedHistory] is empty.
 * @param mergedHistory The complete, ordered history of merged [BackEvent] objects.
 */
internal data class NavigationEventHistory(
    val currentIndex: Int,
    val mergedHistory: List<BackEvent>,
) {
    init {
        // An empty history only accepts -1; with two entries currentIndex must be 0 or 1.
        val validIndex =
            if (mergedHistory.isNotEmpty()) {
                currentIndex in mergedHistory.indices
            } else {
                currentIndex == -1
            }
        require(validIndex) {
            "Invalid 'NavigationEventHistory' state: " +
                " 'currentIndex' must be within the bounds of 'mergedHistory'" +
                " (or -1 if empty). Received: currentIndex = '$currentIndex', bounds = " +
                "'${mergedHistory.indices}'."
        }
    }

    /**
     * Empty history, the only state in which currentIndex -1 is valid.
     */
    internal constructor() : this(currentIndex = -1, mergedHistory = emptyList())
}
