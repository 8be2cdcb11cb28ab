/*
 * Draws a path with a brush, using drawPath's defaults wherever the mask marks a parameter as not
 * given.
 */
package p1

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

/** DrawScope.drawPath(path, brush, alpha, style) with Kotlin's default-argument mask (4 alpha, 8 style). */
object Transitions {
    /**
     * For example, mask 12 gives alpha 1 and Fill; a null style gives Fill whatever the mask.
     */
    fun draw(scope: DrawScope, path: Path, brush: Brush, alpha: Float, style: DrawStyle?, mask: Int) =
        scope.drawPath(path, brush, if (mask and 4 != 0) 1.0f else alpha, if (mask and 8 != 0 || style == null) Fill else style)
}
