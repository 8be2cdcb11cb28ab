/*
 * Makes a Compose Shape from an integer size by handing the size to roundedCorner.
 */
package shapes;

import androidx.compose.ui.graphics.Shape;

/** of(size) is RoundedCornerShape(size dp). */
public final class Dimens {
    private Dimens() {
    }

    public static Shape of(int size) {
        return s0.ComposeBridgeKt.roundedCorner(size);
    }
}
