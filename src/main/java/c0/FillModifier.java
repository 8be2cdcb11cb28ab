package c0;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

/** The fillMaxWidth() modifier under another name. */
public final class FillModifier extends g1.UiModifier {
    FillModifier() {
        super(SizeKt.fillMaxWidth(Modifier.Companion, 1f));
    }
}
