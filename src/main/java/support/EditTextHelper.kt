package support

import android.text.TextWatcher
import android.widget.EditText

/** emoji2's EditText helper state: the text field and the emoji watcher added to it. */
class EditTextHelper {
    @JvmField
    var editText: EditText? = null

    @JvmField
    var watcher: TextWatcher? = null
}
