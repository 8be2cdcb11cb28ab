package values

/** A lazily computed value. */
fun interface ValueSource {
    fun computeValue(): Any?
}
