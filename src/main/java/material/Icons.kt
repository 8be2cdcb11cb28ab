package material

import androidx.compose.ui.graphics.vector.ImageVector

/** Material3 Icon(imageVector, contentDescription, modifier, tint). */
object Icons {
    fun show(icon: ImageVector, description: String?, modifier: ui.Modifier?, tint: Long, composer: runtime.Composer, changed: Int, defaults: Int) =
        widgets.IconHost.show(icon, description, modifier, tint, composer, changed, defaults)
}
