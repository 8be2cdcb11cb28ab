package app.ui

import androidx.compose.runtime.State

/** Two values to compare: [first] as it is, the second as a State read when compared. */
class StatePair(private val first: Any?, val secondState: State<Any?>) {
    fun firstValue(): Any? = first
}
