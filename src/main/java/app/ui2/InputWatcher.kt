package app.ui2

import android.text.Editable
import android.text.TextWatcher
import app.backup.ui.ItemViewDelegate

/**
 * A row's text watcher (type 0, the collection variable rows): each change hands the row's
 * variable name and the text to the delegate's callback.
 */
class InputWatcher(
    val delegate: ItemViewDelegate,
    val type: Int,
    val name: String,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    @Suppress("UNCHECKED_CAST")
    override fun afterTextChanged(s: Editable?) {
        (delegate.callback as (Any?, Any?) -> Any?).invoke(name, s.toString())
    }
}
