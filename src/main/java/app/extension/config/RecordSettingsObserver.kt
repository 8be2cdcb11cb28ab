/*
 * Writes a changed value into one of the flags in RecordSettingsFragment.recordSettings, chosen by
 * index: 0 sets addStack, 1 sets addBase64 and any other index sets addHex. A null or non-Boolean
 * item throws on the cast.
 */
package app.extension.config

import app.observer.ValueObserver
import me.galriZo.feature.extension.ui.RecordSettingsFragment

class RecordSettingsObserver(
    private val fragment: RecordSettingsFragment,
    private val index: Int,
) : ValueObserver {

    override fun onChanged(item: Any?) {
        when(index){
            0 -> {
                fragment.recordSettings.addStack = item as Boolean
            }
            1 -> {
                fragment.recordSettings.addBase64 = item as Boolean
            }
            else -> {
                fragment.recordSettings.addHex = item as Boolean
            }
        }
    }
}
