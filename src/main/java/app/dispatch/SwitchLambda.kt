package app.dispatch

import app.config.listeners.BackupStateSwitchMap
import app.config.listeners.GridSectionView
import app.config.ui.DialogActionHandler
import app.data.CollectionEntity

/**
 * A callback by [kind]. 4: the hook-mode sheet [target] closes and its handler [argument] gets the
 * picked mode's position. 5: the collections sheet [target] deletes the collection [argument].
 */
class SwitchLambda(@JvmField val target: Any?, @JvmField val kind: Int, @JvmField val argument: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            4 -> {
                (target as GridSectionView).dismiss()
                (argument as DialogActionHandler).invoke(value)
            }
            else -> (target as BackupStateSwitchMap).deleteCollection(argument as CollectionEntity)
        }
        return Unit
    }
}
