package input

import android.view.View

/** The text input of a view (Compose's InputMethodManagerImpl): the view it serves. */
interface InputMethodHelper {
    val view: View
}
