@file:Suppress("UNCHECKED_CAST")

package ops

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.fragment.app.u6e6u6d7u6df

/** One of Compose text's savers (the private fields of androidx.compose.ui.text.SaversKt), by name. */
internal fun textSaver(name: String?): Saver<Any?, Any>? = name?.let {
    Class.forName("androidx.compose.ui.text.SaversKt").getDeclaredField(it).apply { isAccessible = true }.get(null) as Saver<Any?, Any>
}

/** The save half of the text saver [name]; where Compose 1.7.5 has no such saver the value is kept as it is. */
open class SaveHalf(name: String?) : (SaverScope, Any?) -> Any? {
    private val saver = textSaver(name)

    override fun invoke(scope: SaverScope, value: Any?): Any? = if (saver == null) value else with(saver) { scope.save(value) }
}

/** The restore half of the text saver [name]; where Compose 1.7.5 has no such saver the value is kept as it is. */
open class RestoreHalf(name: String?) : (Any?) -> Any? {
    private val saver = textSaver(name)

    override fun invoke(value: Any?): Any? = if (saver == null) value else saver.restore(value!!)
}

// OpTable builds its savers in the order of Compose's Savers.kt; the ids give each saver's halves.
private val SAVE_OPS = mapOf(0 to "LinkSaver", 1 to "BaselineShiftSaver", 2 to "AnnotationRangeListSaver",
    3 to "TextRangeSaver", 4 to "ShadowSaver", 5 to "TextUnitSaver", 6 to "OffsetSaver", 8 to "LocaleListSaver",
    9 to "LocaleSaver", 11 to "ClickableSaver", 14 to "AnnotationRangeSaver", 21 to "VerbatimTtsAnnotationSaver",
    22 to "ParagraphStyleSaver", 23 to "UrlAnnotationSaver", 24 to "SpanStyleSaver", 25 to "TextLinkStylesSaver")

private val RESTORE_OPS = mapOf(0 to "TextUnitSaver", 1 to "LinkSaver", 2 to "OffsetSaver",
    4 to "AnnotationRangeListSaver", 5 to "LocaleListSaver", 6 to "LocaleSaver", 12 to "ClickableSaver",
    16 to "AnnotationRangeSaver", 18 to "VerbatimTtsAnnotationSaver", 19 to "UrlAnnotationSaver",
    20 to "ParagraphStyleSaver", 21 to "SpanStyleSaver")

internal val SAVE_LAMBDAS = mapOf(25 to "AnnotatedStringSaver", 26 to "TextDecorationSaver",
    27 to "TextGeometricTransformSaver", 28 to "TextIndentSaver", 29 to "FontWeightSaver")

internal val RESTORE_LAMBDAS = mapOf(21 to "TextLinkStylesSaver", 22 to "AnnotatedStringSaver",
    23 to "TextDecorationSaver", 24 to "TextGeometricTransformSaver", 25 to "TextIndentSaver",
    26 to "FontWeightSaver", 27 to "BaselineShiftSaver", 28 to "TextRangeSaver", 29 to "ShadowSaver")

class SaveOp(id: Int) : SaveHalf(SAVE_OPS[id])

class RestoreOp(id: Int) : RestoreHalf(RESTORE_OPS[id])

/** The colour saver's halves. */
object DefaultSaveOp : SaveHalf("ColorSaver")

object DefaultRestoreOp : RestoreHalf("ColorSaver")

/** A saver of a value class whose Unspecified value saves as false (Compose's NonNullValueClassSaver). */
class OpPair(save: SaveHalf, restore: RestoreHalf) : u6e6u6d7u6df(save, 4, restore)
