package material

import ops.KeyedObject

/** Material3 Text(String); zero, null and false stand for the defaults. */
object TextStyles {
    fun apply(
        text: String, modifier: ui.Modifier?, color: Long, fontSize: Long, fontWeight: Any?, letterSpacing: Long,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: KeyedObject?,
        composer: runtime.Composer, changed: Int, changed1: Int, defaults: Int
    ) = widgets.DialogHost.showText(
        text, modifier, color, fontSize, fontWeight, letterSpacing, lineHeight, overflow, softWrap, maxLines,
        minLines, style, composer, changed, changed1, defaults
    )
}
