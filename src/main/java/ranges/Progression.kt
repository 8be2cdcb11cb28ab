package ranges

/** Kotlin's IntProgression from start to end by step; last is its last element. */
class Progression(start: Int, end: Int, step: Int) {
    @JvmField
    val last: Int = IntProgression.fromClosedRange(start, end, step).last
}
