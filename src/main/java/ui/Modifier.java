package ui;

/** Compose's Modifier under another name. */
public class Modifier extends g1.UiModifier {
    public Modifier(androidx.compose.ui.Modifier real) {
        super(real);
    }
}
