package app.util3

import android.widget.EditText

/** A text field's clear-text end icon (Material's TextInputLayout): clearing the text refreshes the icon. */
interface SearchInputHolder {
    val input: EditText?

    fun onTextCleared()
}
