package ops

import androidx.compose.ui.text.input.TextFieldValue

/** Compose's TextFieldValue with [text] and an empty selection at its start. */
class TextBuffer(@JvmField val text: String) {
    @JvmField val real = TextFieldValue(text)
}
