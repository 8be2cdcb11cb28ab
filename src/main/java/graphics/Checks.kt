package graphics

/** A Compose colour, read as its packed value (16 = Color.Unspecified). */
typealias Clock = androidx.compose.ui.graphics.Color

object Checks {
    /** Compose's argument check failure. */
    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
