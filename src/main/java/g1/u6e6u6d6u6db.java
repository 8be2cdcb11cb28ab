package g1;

import androidx.compose.ui.Modifier;

/** Compose's Modifier under another name. */
public class u6e6u6d6u6db {
    public final Modifier real;

    public u6e6u6d6u6db(Modifier real) {
        this.real = real;
    }

    /** The real modifier of m; null stands for none. */
    public static Modifier of(u6e6u6d6u6db m) {
        return m == null ? Modifier.Companion : m.real;
    }
}
