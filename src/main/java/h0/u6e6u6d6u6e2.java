package h0;

import androidx.compose.ui.graphics.Shape;

/** RoundedCornerShape: ۦۖ۫(size in dp). */
public final class u6e6u6d6u6e2 {
    private u6e6u6d6u6e2() {
    }

    public static Shape ۦۖ۫(int size) {
        return s0.ComposeBridgeKt.roundedCorner(size);
    }
}
