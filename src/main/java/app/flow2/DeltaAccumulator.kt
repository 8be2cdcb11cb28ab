package app.flow2

/** Scroll deltas gathered between frames, handed on each frame. */
interface DeltaAccumulator {
    var pendingDelta: Float
}
