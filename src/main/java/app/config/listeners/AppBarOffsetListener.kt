package app.config.listeners

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs
import me.galriZo.databinding.ActivityConfigBinding
import me.galriZo.feature.config.ui.ConfigActivity

/**
 * Tracks expanded, collapsed and intermediate states and reacts only when the state changes, not
 * on every scroll offset.
 */
class AppBarOffsetListener(
    val activity: ConfigActivity,
    val binding: ActivityConfigBinding
) : AppBarLayout.OnOffsetChangedListener {

    companion object {
        private const val STATE_EXPANDED = 1
        private const val STATE_COLLAPSED = 2
        private const val STATE_INTERMEDIATE = 3
    }

    var currentState = STATE_INTERMEDIATE

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val newState: Int
        // Offset is 0 when fully expanded and grows negative as the bar scrolls up, hence the abs
        // below.
        if (verticalOffset == 0) {
            newState = STATE_EXPANDED
            if (currentState != newState) {
                applyState(newState)
            }
        } else {
            val absOffset = abs(verticalOffset)
            val totalScrollRange = appBarLayout.totalScrollRange
            // Reaching the full range counts as collapsed, e.g. range 200 and offset -200.
            if (absOffset >= totalScrollRange) {
                newState = STATE_COLLAPSED
                if (currentState != newState) {
                    applyState(newState)
                }
            } else {
                newState = STATE_INTERMEDIATE
                if (currentState != newState) {
                    applyState(newState)
                }
            }
        }
        // Updated on every call so the next call compares against the latest state.
        currentState = newState
    }

    fun applyState(state: Int) {
        when (state) {
            STATE_EXPANDED -> {
                activity.binding.addMethodConfig.show()
            }
            STATE_COLLAPSED -> {
                activity.binding.addMethodConfig.hide()
            }
            STATE_INTERMEDIATE -> {
                // No action needed for intermediate state
            }
        }
        // The toolbar title shows only while collapsed.
        binding.collapsing.isTitleEnabled = state == STATE_COLLAPSED
    }
}
