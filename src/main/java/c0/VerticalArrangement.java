package c0;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangement.Top. */
public final class VerticalArrangement extends SpacingFactory {
    public static final VerticalArrangement INSTANCE = new VerticalArrangement();

    private VerticalArrangement() {
        super(Arrangement.INSTANCE.getTop());
    }
}
