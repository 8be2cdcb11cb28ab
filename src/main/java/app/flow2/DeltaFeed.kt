package app.flow2

/** A drag's deltas, each handed to the given function (Compose foundation's forEachDelta). */
fun interface DeltaFeed {
    suspend operator fun invoke(consume: (Any?) -> Unit)
}
