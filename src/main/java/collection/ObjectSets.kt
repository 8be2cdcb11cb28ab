/*
 * Holds one shared empty ScatterSet for callers that need an empty set.
 */
package collection

import androidx.collection.ScatterSet
import androidx.collection.emptyScatterSet

/** androidx.collection's empty ScatterSet. */
object ObjectSets {
    @JvmField
    val EMPTY: ScatterSet<Any?> = emptyScatterSet()
}
