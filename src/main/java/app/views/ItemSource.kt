package app.views

/** Kotlin's TransformingSequence (Sequence.map): each of [items] through [transformer]. */
class ItemSource(val items: Sequence<Any?>, private val transformer: (Any?) -> Any?) : Sequence<Any?> {
    fun transform(item: Any?): Any? = transformer(item)

    override fun iterator(): Iterator<Any?> = ViewTreeIterator(this)
}
