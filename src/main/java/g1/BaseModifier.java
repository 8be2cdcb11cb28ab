/*
 * One shared wrapper of the empty Modifier; the private constructor keeps INSTANCE unique.
 */
package g1;

import androidx.compose.ui.Modifier;

/** Modifier.Companion, the empty modifier. */
public final class BaseModifier extends UiModifier {
    public static final BaseModifier INSTANCE = new BaseModifier();

    private BaseModifier() {
        super(Modifier.Companion);
    }
}
