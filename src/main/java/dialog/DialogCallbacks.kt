package dialog

/** An extension config row's tap ([onExtensionClick]) and long press ([onConfigClick]). */
class DialogCallbacks(
    @JvmField val onExtensionClick: (Any?) -> Any?,
    @JvmField val onConfigClick: (Any?) -> Any?
)
