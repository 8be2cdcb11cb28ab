package app.util3

import android.widget.EditText

/** A text field's password-toggle end icon (Material's TextInputLayout): it refreshes after each toggle. */
interface PasswordField {
    val textView: EditText?

    fun refreshState()
}
