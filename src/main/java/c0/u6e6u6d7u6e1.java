package c0;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

/** The fillMaxWidth() modifier under its obfuscated name. */
public final class u6e6u6d7u6e1 extends g1.u6e6u6d6u6db {
    u6e6u6d7u6e1() {
        super(SizeKt.fillMaxWidth(Modifier.Companion, 1f));
    }
}
