package math;

import androidx.compose.ui.input.pointer.util.VelocityTrackerKt;

/** Compose's least-squares polynomial fit of degree 2 (the velocity trackers' Lsq2 strategy). */
public final class SplineSolver {
    private SplineSolver() {
    }

    /** Fits y over x for the first sampleCount points; coefficients[1] is the slope at 0. */
    public static float[] solve(float[] x, float[] y, int sampleCount, float[] coefficients) {
        return VelocityTrackerKt.polyFitLeastSquares(x, y, sampleCount, 2, coefficients);
    }
}
