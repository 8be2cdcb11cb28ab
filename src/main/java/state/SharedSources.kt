package state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

/** A hot flow: collecting it never ends normally. */
typealias SharedSource = SharedFlow<Any?>

object SharedSources {
    /** A state flow whose value is the given slots. */
    @JvmStatic
    fun create(slots: IntArray): SharedSource = MutableStateFlow<Any?>(slots)
}
