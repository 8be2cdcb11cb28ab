package nav

/** A frame callback (withFrameNanos' onFrame); kind 9 only waits for the frame. */
class NavFilter(val kind: Int) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) {
    }
}
