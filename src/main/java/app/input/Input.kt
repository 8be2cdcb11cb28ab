package app.input

/** Compose's pointer-event scope under another name. */
typealias InputScope = androidx.compose.ui.input.pointer.AwaitPointerEventScope

/** Compose's PointerEventPass under another name (Final, ...). */
typealias FetchCallback = androidx.compose.ui.input.pointer.PointerEventPass
