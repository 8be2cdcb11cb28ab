package app.util3

/** A text field end icon whose click refreshes what it controls (Material's TextInputLayout). */
fun interface RefreshTarget {
    fun refresh()
}
