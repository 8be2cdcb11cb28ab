/*
 * Wraps a Compose MutableIntState so callers can write its value.
 */
package state

import androidx.compose.runtime.MutableIntState

/** Compose's MutableIntState. */
class IntCell(@JvmField val real: MutableIntState) {
    fun set(value: Int) {
        real.intValue = value
    }
}
