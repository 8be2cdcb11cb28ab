package app.config.ui

import app.config.listeners.CollectionSheet
import app.config.listeners.ConfigDialogFragment
import app.data.CollectionEntity
import app.data.ExtensionConfig
import app.extension.config.ExtensionModelFragment
import app.ui4.HookConfigLayout
import app.widget.OutlinedTextField
import me.galrizo.normal.R

/**
 * One callback for several dialogs, picked by [type]:
 * 2 the collection variables' confirm: each `${name}` in the entry takes its entered value, and
 * the filled entry is picked; 3 the collection edit dialog's confirm: the entry takes the form's
 * name and config; 6 a hook mode picked in the mode sheet (its position in the mode arrays);
 * 12 the template sheet's rename: the template [second] takes the name in the text field [first]
 * (1 to 15 characters, else the field shows the error and the dialog stays, false) in the sheet [third].
 */
class DialogActionHandler(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val type: Int,
) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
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
            12 -> {
                val textField = first as OutlinedTextField
                val host = third as ExtensionModelFragment
                val name = textField.editText.text.toString().trim()
                if (name.isEmpty() || name.length > 15) {
                    textField.textInputLayout.error = host.getString(R.string.extension_template_name_empty)
                    return false
                }
                host.viewModel.updateExtensions((second as ExtensionConfig).copy(appName = name))
            }
            else -> throw IllegalArgumentException("type $type")
        }
        return Unit
    }
}
