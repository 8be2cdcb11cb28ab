package app.color;

/**
 * Parametric colour transfer functions (a, b, c, d, g): x >= d ? (a x + b)^g : c x, and inverses.
 */
public final class ColorCurves {
    /** The sRGB curve: a = 1/1.055, b = 0.055/1.055, c = 1/12.92, d = 0.04045, g = 2.4. */
    public static final double[] curveParams = {1 / 1.055, 0.055 / 1.055, 1 / 12.92, 0.04045, 2.4};
    /** The Rec. 709 curve: a = 1/1.099, b = 0.099/1.099, c = 1/4.5, d = 0.081, g = 1/0.45. */
    public static final double[] secondCurveParams = {1 / 1.099, 0.099 / 1.099, 1 / 4.5, 0.081, 1 / 0.45};
    public static final float[] defaultTable = new float[0];

    private ColorCurves() {
    }

    private static double forward(double[] p, double x) {
        return x >= p[3] ? Math.pow(p[0] * x + p[1], p[4]) : p[2] * x;
    }

    private static double inverse(double[] p, double x) {
        return x >= p[3] * p[2] ? (Math.pow(x, 1.0 / p[4]) - p[1]) / p[0] : x / p[2];
    }

    /** Encoded to linear; negative values mirror positive ones. */
    public static double curveForward(double[] p, double x) {
        return Math.copySign(forward(p, Math.abs(x)), x);
    }

    public static double curveInverse(double[] p, double x) {
        return Math.copySign(inverse(p, Math.abs(x)), x);
    }

    public static double secondCurveForward(double[] p, double x) {
        return forward(p, x);
    }

    public static double secondCurveInverse(double[] p, double x) {
        return inverse(p, x);
    }
}
