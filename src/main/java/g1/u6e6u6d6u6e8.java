package g1;

import androidx.compose.ui.Alignment;

/** Alignment.Companion: ۦۖۗ is Top. */
public final class u6e6u6d6u6e8 {
    public static final Alignment.Vertical ۦۖۗ = Alignment.Companion.getTop();

    private u6e6u6d6u6e8() {
    }
}
