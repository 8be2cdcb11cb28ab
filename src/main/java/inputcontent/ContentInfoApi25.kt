package inputcontent

/** AndroidX's InputContentInfoCompat (its API 25 form). */
typealias ContentInfoApi25 = androidx.core.view.inputmethod.InputContentInfoCompat
