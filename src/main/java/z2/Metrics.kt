package z2

/** A density's conversion of dp to px. */
fun interface Metrics {
    fun valueFor(dp: Float): Float
}
