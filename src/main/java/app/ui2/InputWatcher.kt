package app.ui2

import android.text.Editable
import android.text.TextWatcher
import app.backup.ui.ItemViewDelegate

/** Kind 0: each change of a variable row's text goes to the delegate's callback as (variable, text). */
class InputWatcher(@JvmField val delegate: ItemViewDelegate, @JvmField val kind: Int, @JvmField val name: String) :
    TextWatcher {
    override fun afterTextChanged(text: Editable?) {
        @Suppress("UNCHECKED_CAST")
        (delegate.callback as Function2<Any?, Any?, Any?>).invoke(name, text.toString())
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
}
