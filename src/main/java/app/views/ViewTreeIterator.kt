/*
 * Walks either an item source, passing each item through its transform, or a view hierarchy
 * depth-first, returning each parent before its children. The constructor used fixes mode, and
 * descending into a group pushes the parent iterator onto stack.
 */
package app.views

import android.view.ViewGroup
import androidx.core.view.children

class ViewTreeIterator : Iterator<Any?> {
    var iterator: Iterator<Any?>
    val stack = ArrayList<Iterator<Any?>>()
    var source: ItemSource? = null
    val mode: Int

    constructor(root: Iterator<Any?>) {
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
            val children = (nextItem as? ViewGroup)?.let { it.children.iterator() }
            if (children?.hasNext() == true) {
                stack.add(iterator)
                iterator = children
            } else {
                // Pops finished levels until one has items left, so hasNext reflects the whole
                // tree and not just the subtree that ended.
                while (!iterator.hasNext() && stack.isNotEmpty()) {
                    iterator = stack.last()
                    stack.removeLast()
                }
            }
            return nextItem
        }
    }
}
