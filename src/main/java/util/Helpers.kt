package util

/** Compose's float packing and trace counter. */
object Helpers {
    fun packFloats(a: Float, b: Float): Long = (a.toRawBits().toLong() shl 32) or (b.toRawBits().toLong() and 0xFFFFFFFFL)

    fun traceValue(name: String, value: Int) {
        android.os.Trace.setCounter(name, value.toLong())
    }
}
