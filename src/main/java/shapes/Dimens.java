package shapes;

import androidx.compose.ui.graphics.Shape;

/** of(size) is RoundedCornerShape(size dp). */
public final class Dimens {
    private Dimens() {
    }

    public static Shape of(int size) {
        return h0.u6e6u6d6u6e2.ۦۖ۫(size);
    }
}
