package app.views

import android.view.ViewGroup

class ViewTreeIterator : Iterator<Any?> {
    var iterator: Iterator<Any?>
    val stack = ArrayList<Iterator<Any?>>()
    var source: ItemSource? = null
    val mode: Int

    constructor(root: kotlin.jvm.internal.u6e6u6d6u6e8) {
        mode = 1
        iterator = root
    }

    constructor(itemSource: ItemSource) {
        mode = 0
        iterator = itemSource.items.iterator()
        source = itemSource
    }

    override fun hasNext(): Boolean = iterator.hasNext()

    override fun next(): Any? {
        if (mode == 0) {
            return source!!.transform(iterator.next())
        } else {
            val nextItem = iterator.next()
            val children = (nextItem as? ViewGroup)?.let { kotlin.jvm.internal.u6e6u6d6u6e8(7, it) }
            // Depth-first: the current level is pushed and resumed once the child level runs out;
            // empty groups are not descended.
            if (children?.hasNext() == true) {
                stack.add(iterator)
                iterator = children
            } else {
                // Unwinding exhausted levels here keeps hasNext accurate, since it only checks the
                // current iterator.
                while (!iterator.hasNext() && stack.isNotEmpty()) {
                    iterator = stack.last()
                    stack.removeLast()
                }
            }
            return nextItem
        }
    }
}
