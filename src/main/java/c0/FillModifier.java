package c0;

/** The fillMaxWidth() modifier under another name. */
public final class FillModifier extends g1.UiModifier {
    FillModifier() {
        super(u6e6u6d6u6e7.ۦۖ۫.real);
    }
}
