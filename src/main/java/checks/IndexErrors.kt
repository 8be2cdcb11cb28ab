/*
 * Throws IndexOutOfBoundsException with the caller's message and never returns normally.
 */
package checks

/** androidx.collection's index failure. */
object IndexErrors {
    fun throwIndexOutOfBounds(message: String): Nothing = throw IndexOutOfBoundsException(message)
}
