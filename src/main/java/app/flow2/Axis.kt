package app.flow2

/** The mouse-wheel scroll's animation threshold (primary, 6 dp) and speed (secondary, 1 dp per ms). */
object Axis {
    @JvmField
    val primary = 6f

    @JvmField
    val secondary = 1f
}
