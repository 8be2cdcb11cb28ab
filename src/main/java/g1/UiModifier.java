package g1;

import androidx.compose.ui.Modifier;

/** Compose's Modifier under another name. */
public class UiModifier {
    public final Modifier real;

    public UiModifier(Modifier real) {
        this.real = real;
    }

    /** The real modifier of m; null stands for none. */
    public static Modifier of(UiModifier m) {
        return m == null ? Modifier.Companion : m.real;
    }

    /** Modifier.then. */
    public final UiModifier then(UiModifier other) {
        return new UiModifier(real.then(other.real));
    }
}
