package app.config.listeners

import android.view.Gravity
import android.view.View
import android.widget.PopupMenu
import app.config.model.HookItemRules
import me.galriZo.databinding.FragemntConfigDialogBinding
import me.galrizo.normal.R
import app.flow.RecordFetcher
import app.config.io.SignatureParser
import model.ConfigItem
import com.google.android.material.bottomsheet.BottomSheetDialog as BaseConfigDialog

class ConfigDialogClickListener(
    val fragment: ConfigDialogFragment,
    val type: Int
) : View.OnClickListener {

    companion object {
        private const val TYPE_SAVE = 0
        private const val TYPE_CANCEL = 1
    }

    override fun onClick(v: View) {
        when (type) {
            TYPE_SAVE -> {
                val binding = fragment.binding as FragemntConfigDialogBinding
                // Class and field names are normalized. Signature and description are shortened
                // only when autoXParam is on.
                val className = SignatureParser.toClassName(binding.classNameEdit.text.toString().trim())
                val methodName = binding.methodNameEdit.text.toString().trim()
                val signatureFull = binding.paramsTypeEdit.text.toString().trim()
                val signature = if (fragment.appSettings().autoXParam) SignatureParser.normalizeTypes(signatureFull) else signatureFull
                val returnType = binding.returnClassNameEdit.text.toString().trim()
                val value = binding.resultValueEdit.text.toString().trim()
                val descriptionFull = binding.configItemDescEdit.text.toString()
                val description = if (fragment.appSettings().autoXParam) SignatureParser.normalizeTypes(descriptionFull) else descriptionFull
                val position = binding.hookPointEdit.text.toString().trim()
                val field = SignatureParser.toClassName(binding.fieldNameEdit.text.toString().trim())
                val fieldClassName = SignatureParser.toClassName(binding.fieldClassNameEdit.text.toString().trim())
                val checkMode = fragment.mode
                var resolvedPosition = position
                // With no class, method or signature, position is cleared. Otherwise any value but
                // "before" becomes "after".
                if (className.isEmpty() && methodName.isEmpty() && signature.isEmpty()) {
                    resolvedPosition = ""
                } else if (resolvedPosition != "before") {
                    resolvedPosition = "after"
                }
                // Only a result of 0 saves. Any other value shows the mode-mismatch tip and leaves
                // the dialog open.
                val checkResult = HookItemRules.firstMissing(checkMode, className, methodName, signature, returnType, value, description, resolvedPosition, field)
                if (checkResult == 0) {
                    // For "<init>" in mode 0 or 2 the constructor tip is shown, but the save still
                    // goes ahead.
                    if (methodName == "<init>" && (checkMode == 0 || checkMode == 2)) {
                        RecordFetcher.showMessage(binding.root, fragment.getString(R.string.config_hook_constructor_tip))
                    }
                    val result = ConfigItem(checkMode, className, methodName, signature, value, description, returnType, resolvedPosition, field, fieldClassName = fieldClassName, itemFlags = fragment.itemFlags)
                    // The result is handed to onSave before the dialog is dismissed.
                    fragment.onSave.invoke(result)
                    fragment.dismiss()
                } else {
                    RecordFetcher.showMessage(binding.root, fragment.getString(R.string.config_info_not_match_mode))
                }
            }
            TYPE_CANCEL -> {
                fragment.onCancel.invoke()
                val dialog = fragment.dialog
                var isVisible = false
                if (dialog is BaseConfigDialog) {
                    isVisible = dialog.isShowing
                }
                // Cancel always dismisses, whatever the dialog's visible state.
                fragment.dismissAllowingStateLoss()
            }
            else -> {
                val popupMenu = PopupMenu(fragment.requireContext(), v, Gravity.START)
                popupMenu.inflate(R.menu.menu_config_more)
                popupMenu.menu.findItem(R.id.autoXParam).setChecked(fragment.appSettings().autoXParam)
                popupMenu.menu.findItem(R.id.show_desc).setChecked(fragment.appSettings().showDesc)
                popupMenu.show()
                popupMenu.setOnMenuItemClickListener(
                    MenuItemClickListener(fragment)
                )
            }
        }
    }
}
