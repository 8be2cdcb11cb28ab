/*
 * Concatenates a collection and any iterable into a new list, the collection's elements first.
 */
package util

/** Kotlin's Collection.plus(Iterable). */
object ListUtils {
    fun plus(list: Collection<*>, other: Iterable<*>): List<Any?> = list + other
}
