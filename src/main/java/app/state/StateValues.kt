package app.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** Compose's MutableState and State of any value. */
typealias MutableValue = MutableState<Any?>

typealias ReadableValue = State<Any?>
