package app.ui4

import android.content.Context
import android.text.InputType
import android.widget.LinearLayout
import app.dispatch.ClickHandler
import app.hook.util.HookUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import me.galrizo.normal.R

/**
 * The collection edit form: the entry's name, its hook-item JSON ([inputField]) and a button that
 * puts a `${}` variable at the cursor, usable while the JSON field has focus.
 */
class HookConfigLayout(context: Context) : LinearLayout(context) {
    val nameEditText = TextInputEditText(context)
    val inputField = TextInputEditText(context)
    val insertEnviVar = MaterialButton(context)

    init {
        orientation = VERTICAL
        val pad = HookUtils.dpToPx(16f).toInt()
        setPadding(pad, pad, pad, 0)
        addView(TextInputLayout(context).apply {
            hint = context.getString(R.string.config_collection_name)
            addView(nameEditText)
        })
        inputField.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        addView(TextInputLayout(context).apply {
            hint = context.getString(R.string.config_collection_config)
            addView(inputField)
        })
        insertEnviVar.text = context.getString(R.string.config_collection_insert_var)
        insertEnviVar.isEnabled = false
        insertEnviVar.setOnClickListener(ClickHandler(2, this))
        addView(insertEnviVar)
    }
}
