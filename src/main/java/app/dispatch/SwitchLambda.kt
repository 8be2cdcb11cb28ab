package app.dispatch

import app.config.listeners.CollectionSheet
import app.config.listeners.GridSectionView
import app.config.ui.DialogActionHandler
import app.data.CollectionEntity

/**
 * One callback for several uses, picked by [kind]: 4 hands a picked hook-mode card's position to
 * the mode handler and closes the mode sheet; 5 is the collection edit dialog's delete.
 */
class SwitchLambda(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when (kind) {
            4 -> {
                (second as DialogActionHandler).invoke(param)
                (first as GridSectionView).dismiss()
            }
            5 -> (first as CollectionSheet).delete(second as CollectionEntity)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
