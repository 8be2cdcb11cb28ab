package velocity;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The copied 1-D tracker gives Compose's velocity for the same timed samples. */
public class VelocityTrackerTest {
    private static void check(VelocityTracker1D ours, androidx.compose.ui.input.pointer.util.VelocityTracker1D theirs, float max) {
        // 25 samples: the ring buffer wraps and keeps the newest 20.
        for (int i = 0; i < 25; i++) {
            ours.addDataPoint(i * 8L, i * i * 0.5f + i);
            theirs.addDataPoint(i * 8L, i * i * 0.5f + i);
        }
        assertEquals(theirs.calculateVelocity(max), ours.getVelocity(max), 0.01f);
    }

    @Test
    public void lsq2AndImpulseMatchCompose() {
        check(new VelocityTracker1D(), new androidx.compose.ui.input.pointer.util.VelocityTracker1D(false,
                androidx.compose.ui.input.pointer.util.VelocityTracker1D.Strategy.Lsq2), 1e5f);
        check(new VelocityTracker1D(0), new androidx.compose.ui.input.pointer.util.VelocityTracker1D(true), 1e5f);
        // Clamped to the maximum velocity
        check(new VelocityTracker1D(), new androidx.compose.ui.input.pointer.util.VelocityTracker1D(false,
                androidx.compose.ui.input.pointer.util.VelocityTracker1D.Strategy.Lsq2), 100f);
    }

    @Test(expected = IllegalArgumentException.class)
    public void maximumMustBePositive() {
        new VelocityTracker1D().getVelocity(0f);
    }
}
