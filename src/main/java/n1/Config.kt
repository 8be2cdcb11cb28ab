package n1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** Compose colour helpers for Java callers. */
object Config {
    /** A packed Compose Color to an ARGB int. */
    @JvmStatic
    fun toColor(color: Long): Int = Color(color.toULong()).toArgb()
}
