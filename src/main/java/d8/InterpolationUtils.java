package d8;

import com.google.android.material.animation.AnimationUtils;

public final class InterpolationUtils {
    private InterpolationUtils() {
    }

    /** The value at fraction of the way from start to end (Material's AnimationUtils.lerp). */
    public static int interpolate(int start, float fraction, int end) {
        return AnimationUtils.lerp(start, end, fraction);
    }
}
