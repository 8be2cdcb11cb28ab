package geometry

/** Packed Offsets. */
object Units {
    /** Whether two packed Offsets are the same (Offset's equals). */
    @JvmStatic
    fun sameValue(a: Long, b: Long): Boolean = a == b
}
