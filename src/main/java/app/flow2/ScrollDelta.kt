package app.flow2

/**
 * A scroll delta and whether the scrollable is reversed: [offset] along its axis, or [packedValue]
 * as a packed Offset.
 */
interface ScrollDelta {
    val reverse: Boolean
    val reversed: Boolean get() = reverse
    val offset: Float
    val packedValue: Long
}
