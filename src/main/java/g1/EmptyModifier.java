/*
 * The same empty Modifier as BaseModifier, held as a ui.Modifier; INSTANCE is its sole instance.
 */
package g1;

/** Modifier.Companion, the empty modifier. */
public final class EmptyModifier extends ui.Modifier {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    private EmptyModifier() {
        super(androidx.compose.ui.Modifier.Companion);
    }
}
