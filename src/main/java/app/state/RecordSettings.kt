package app.state

import kotlinx.serialization.Serializable

/** The record sub-page's settings: what each hook record carries besides its value. */
@Serializable
data class RecordSettings(
    var isEnabled: Boolean = true,
    var addStack: Boolean = false,
    var addBase64: Boolean = false,
    var addHex: Boolean = false,
) {
    companion object {
        @JvmStatic
        fun copyOf(settings: RecordSettings): RecordSettings = settings.copy()
    }
}
