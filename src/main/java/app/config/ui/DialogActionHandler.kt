package app.config.ui

import app.config.listeners.CollectionSheet
import app.config.listeners.ConfigDialogFragment
import app.data.CollectionEntity
import app.ui4.HookConfigLayout

/**
 * One callback for several dialogs, picked by [type]:
 * 2 the collection variables' confirm: each `${name}` in the entry takes its entered value, and
 * the filled entry is picked; 3 the collection edit dialog's confirm: the entry takes the form's
 * name and config; 6 a hook mode picked in the mode sheet (its position in the mode arrays).
 */
class DialogActionHandler(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val type: Int,
) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when (type) {
            2 -> {
                val entity = first as CollectionEntity
                @Suppress("UNCHECKED_CAST")
                val values = second as Map<String, String>
                var config = entity.config
                for ((name, value) in values) {
                    config = config.replace("\${$name}", value)
                }
                (third as CollectionSheet).onItemSelected.invoke(entity.copy(config = config))
            }
            3 -> {
                val layout = first as HookConfigLayout
                (second as CollectionSheet).update(
                    (third as CollectionEntity).copy(name = layout.nameEditText.text.toString(), config = layout.inputField.text.toString())
                )
            }
            6 -> (first as ConfigDialogFragment).setMode((third as IntArray)[param as Int])
            else -> throw IllegalArgumentException("type $type")
        }
    }
}
