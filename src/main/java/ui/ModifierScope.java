/*
 * A single shared Modifier wrapper whose underlying value is Compose's empty modifier.
 */
package ui;

/** Modifier.Companion, the empty modifier. */
public final class ModifierScope extends Modifier {
    public static final ModifierScope INSTANCE = new ModifierScope();

    private ModifierScope() {
        super(androidx.compose.ui.Modifier.Companion);
    }
}
