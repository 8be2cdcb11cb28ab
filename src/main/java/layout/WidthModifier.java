package layout;

/** The fillMaxWidth() modifier. */
public final class WidthModifier extends ui.Modifier {
    WidthModifier() {
        super(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1f));
    }
}
