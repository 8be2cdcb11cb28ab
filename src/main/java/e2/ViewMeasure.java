package e2;

/**
 * Where a placed node sits in its window: the window position of its origin, as two packed
 * floats. The coordinator is set once the node is placed.
 */
public class ViewMeasure {
    public final ViewMeasure coordinator = this;
    public boolean isSet;
    public long windowOffset;

    /** A local point (two packed floats) in window coordinates. */
    public long localToWindow(long local) {
        float x = Float.intBitsToFloat((int) (local >> 32)) + Float.intBitsToFloat((int) (windowOffset >> 32));
        float y = Float.intBitsToFloat((int) local) + Float.intBitsToFloat((int) windowOffset);
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }
}
