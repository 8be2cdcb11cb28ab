package app.ui4

import android.content.Context
import android.widget.LinearLayout
import app.dispatch.ClickHandler
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import me.galrizo.normal.R

/**
 * A collection's form: its name and its config text, with a button that puts a `${}` variable
 * into the config at the cursor (enabled while the config field has the focus).
 */
class HookConfigLayout(context: Context) : LinearLayout(context) {
    val nameEditText = TextInputEditText(context)
    val configEditText = TextInputEditText(context)
    val insertEnviVar = MaterialButton(context)

    /** The field the variable button writes into: the config text. */
    val inputField get() = configEditText

    init {
        orientation = VERTICAL
        addView(nameEditText)
        addView(configEditText)
        insertEnviVar.setText(R.string.config_collection_insert_var)
        insertEnviVar.isEnabled = false
        insertEnviVar.setOnClickListener(ClickHandler(2, this))
        addView(insertEnviVar)
    }
}
