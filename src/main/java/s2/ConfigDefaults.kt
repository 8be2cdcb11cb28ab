package s2

import androidx.compose.ui.text.input.ImeOptions

/** Compose's default IME options: the value of ImeOptions.Default's IME action (an ImeAction's hash is its value). */
object ConfigDefaults {
    @JvmField val DEFAULT: Int = ImeOptions.Default.imeAction.hashCode()
}
