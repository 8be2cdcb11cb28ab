package z2

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Compose text sizes packed in a Long as Compose packs a TextUnit: the unit type in bits 32-39
 * (Sp 1L shl 32, Em 2L shl 32) and the float value in the low 32 bits.
 */
object TextUnits {
    const val SP = 0x1_0000_0000L

    @JvmStatic
    fun getType(size: Long): Long = size and 0xFF_0000_0000L

    @JvmStatic
    fun getValue(size: Long): Float = Float.fromBits(size.toInt())

    @JvmStatic
    fun pack(type: Long, value: Float): Long = type or (value.toRawBits().toLong() and 0xFFFF_FFFFL)

    @JvmStatic
    fun getSp(value: Int): Long = pack(SP, value.toFloat())

    @JvmStatic
    fun getEm(value: Double): Long = pack(2 * SP, value.toFloat())

    /** The packed size as Compose's TextUnit (a type other than sp or em is unspecified). */
    @JvmStatic
    fun unit(size: Long): TextUnit = when (getType(size)) {
        SP -> getValue(size).sp
        2 * SP -> getValue(size).em
        else -> TextUnit.Unspecified
    }
}

object TextUnitTypes {
    @JvmStatic
    fun equal(a: Long, b: Long): Boolean = a == b
}

/** Compose's Density with packed text sizes, for Java callers. */
interface Density : androidx.compose.ui.unit.Density {
    /** A packed sp size in pixels. */
    fun toPx(size: Long): Float = TextUnits.getValue(size).sp.toPx()

    /** A pixel size as a packed sp size. */
    fun toSp(px: Float): Long = TextUnits.pack(TextUnits.SP, px.toSp().value)
}
