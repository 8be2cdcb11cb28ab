package g1;

import androidx.compose.ui.Modifier;

/** Modifier.Companion, the empty modifier. */
public final class u6e6u6d6u6e4 extends u6e6u6d6u6db {
    public static final u6e6u6d6u6e4 ۦۖ۫ = new u6e6u6d6u6e4();

    private u6e6u6d6u6e4() {
        super(Modifier.Companion);
    }
}
