package app.config.listeners

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.viewbinding.ViewBinding
import app.config.io.AppSettings
import app.config.io.SignatureParser
import app.config.settings.ServiceLocator
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import me.galriZo.databinding.FragemntConfigDialogBinding
import me.galriZo.feature.config.ui.ConfigActivity
import me.galrizo.normal.R
import signature.FieldSignature
import signature.MethodSignature
import model.ConfigItem

/**
 * The hook-item dialog: the item's fields as its [mode] uses them, the mode sheet (ClickHandler 0),
 * save ([onSave] gets the new item), delete ([onCancel]) and the "more" menu
 * (ConfigDialogClickListener). With "convert smali
 * parameters" on, a smali member reference pasted into the class field fills the member's fields.
 */
class ConfigDialogFragment(
    @JvmField val item: ConfigItem,
    @JvmField val onSave: (ConfigItem) -> Any?,
    @JvmField val onCancel: () -> Any?,
) : BottomSheetDialogFragment() {
    @JvmField var binding: ViewBinding? = null
    @JvmField var mode: Int = item.mode
    @JvmField val itemFlags: String? = item.itemFlags
    private val settings: AppSettings by lazy { ServiceLocator.getAppSettings() }

    fun appSettings(): AppSettings = settings

    /** A sheet closed without a save (back, a tap outside, a swipe down) leaves no item selected. */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        (activity as? ConfigActivity)?.selectedIndex = -1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragemntConfigDialogBinding.inflate(inflater, container, false)
        binding = b
        b.classNameEdit.setText(item.className)
        b.methodNameEdit.setText(item.methodName)
        b.paramsTypeEdit.setText(item.paramTypes)
        b.returnClassNameEdit.setText(item.returnType)
        b.resultValueEdit.setText(item.value)
        b.hookPointEdit.setText(item.position)
        b.fieldClassNameEdit.setText(item.fieldClassName)
        b.fieldNameEdit.setText(item.field)
        b.configItemDescEdit.setText(item.description)
        b.configItemDescInput.visibility = if (settings.showDesc) View.VISIBLE else View.GONE
        b.saveConfig.setOnClickListener(ConfigDialogClickListener(this, 0))
        b.deleteConfig.setOnClickListener(ConfigDialogClickListener(this, 1))
        b.moreSettings.setOnClickListener(ConfigDialogClickListener(this, 2))
        b.modeSelectButton.setOnClickListener(ClickHandler(this, resources.getStringArray(R.array.config_hook_mode_item),
            resources.getIntArray(R.array.config_hook_mode_item_value), 0))
        b.classNameEdit.doAfterTextChanged { text -> if (settings.autoXParam) fillFrom(b, text.toString()) }
        setMode(mode)
        return b.root
    }

    /** The mode on its button, and only the fields it uses. */
    fun setMode(mode: Int) {
        this.mode = mode
        val b = binding as FragemntConfigDialogBinding? ?: return
        val res = resources
        val index = res.getIntArray(R.array.config_hook_mode_item_value).indexOf(mode)
        b.modeSelectButton.text = res.getStringArray(R.array.config_hook_mode_item).getOrNull(index) ?: getString(R.string.common_unknown)
        ConfigActivity.showModeFields(mode, b.resultValueInput, b.returnClassNameInput, b.hookPointInput, b.fieldClassNameInput, b.fieldNameInput)
    }

    /** A pasted "Lpkg/Cls;->name(params)ret" or "Lpkg/Cls;->name:type" fills the member's fields. */
    private fun fillFrom(b: FragemntConfigDialogBinding, text: String) {
        when (val parsed = SignatureParser.parseSignature(text)) {
            is MethodSignature -> {
                b.classNameEdit.setText(parsed.className)
                b.methodNameEdit.setText(parsed.methodName)
                b.paramsTypeEdit.setText(parsed.paramTypes.joinToString(","))
                b.returnClassNameEdit.setText(parsed.returnType)
            }
            is FieldSignature -> {
                b.classNameEdit.setText(parsed.className)
                b.fieldNameEdit.setText(parsed.fieldName)
            }
            null -> {}
        }
    }
}
