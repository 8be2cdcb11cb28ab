package app.config.ui

import app.config.listeners.BackupStateSwitchMap
import app.config.listeners.ConfigDialogFragment
import app.data.CollectionEntity
import app.data.ExtensionConfig
import app.extension.config.ExtensionModelFragment
import app.ui4.HookConfigLayout
import app.widget.OutlinedTextField
import me.galrizo.normal.R

/**
 * A dialog's confirm, by [kind].
 * 2: the collection [first] is used with its `${name}` variables replaced by the values typed into
 * the map [second], in the collections sheet [third].
 * 3: the collection [third] is saved with the name and config of the form [first] in the sheet [second].
 * 6: the hook-mode sheet's pick (a position of the modes [third]) becomes the item dialog [first]'s mode.
 * 12: the template sheet's rename: the template [second] takes the name in the text field [first]
 * (1 to 15 characters, else the field shows the error and the dialog stays) in the sheet [third].
 */
class DialogActionHandler(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            2 -> {
                val entity = first as CollectionEntity
                val values = second as Map<*, *>
                val config = Regex("\\$\\{(.*?)\\}").replace(entity.config) { values[it.groupValues[1]]?.toString().orEmpty() }
                (third as BackupStateSwitchMap).onItemSelected(entity.copy(config = config))
            }
            3 -> {
                val layout = first as HookConfigLayout
                (second as BackupStateSwitchMap).saveCollection(
                    (third as CollectionEntity).copy(name = layout.nameEditText.text.toString(), config = layout.configEditText.text.toString())
                )
            }
            6 -> (first as ConfigDialogFragment).setMode((third as IntArray)[value as Int])
            else -> {
                val textField = first as OutlinedTextField
                val host = third as ExtensionModelFragment
                val name = textField.editText.text.toString().trim()
                if (name.isEmpty() || name.length > 15) {
                    textField.textInputLayout.error = host.getString(R.string.extension_template_name_empty)
                    return false
                }
                host.viewModel.updateExtensions((second as ExtensionConfig).copy(appName = name))
            }
        }
        return Unit
    }
}
