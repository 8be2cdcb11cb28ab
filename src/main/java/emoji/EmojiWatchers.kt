package emoji

import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.widget.EditText
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.SpannableBuilder
import androidx.emoji2.viewsintegration.EmojiTextViewHelper

/** emoji2's TextView helper (emoji input filter and transformation). */
typealias ViewTextWatcher = EmojiTextViewHelper

/** emoji2's EditText watcher: typed or pasted text gets emoji spans once EmojiCompat has loaded. */
class EditTextWatcher(private val editText: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, after: Int) {
        if (editText.isInEditMode || !EmojiCompat.isConfigured() || before > after || s !is Spannable) return
        if (EmojiCompat.get().loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            EmojiCompat.get().process(s, start, start + after)
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}

/** emoji2's editable factory: with DynamicLayout's watcher class found, editables keep emoji spans whole. */
class WatcherEditableFactory : Editable.Factory() {
    override fun newEditable(source: CharSequence): Editable =
        watcherClass?.let { SpannableBuilder.create(it, source) } ?: super.newEditable(source)

    companion object {
        @JvmField
        val lock = Any()

        @JvmField
        @Volatile
        var instance: WatcherEditableFactory? = null

        @JvmField
        var watcherClass: Class<*>? = null
    }
}
