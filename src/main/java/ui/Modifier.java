package ui;

/** Compose's Modifier under another name. */
public class Modifier extends g1.u6e6u6d6u6db {
    public Modifier(androidx.compose.ui.Modifier real) {
        super(real);
    }
}
