package g1;

import androidx.compose.ui.Modifier;

/** Compose's Modifier under another name. */
public class UiModifier extends u6e6u6d6u6db {
    public UiModifier(Modifier real) {
        super(real);
    }

    /** Modifier.then. */
    public final UiModifier then(u6e6u6d6u6db other) {
        return new UiModifier(real.then(other.real));
    }
}
