package c0;

import androidx.compose.foundation.layout.PaddingValues;

/** Compose's PaddingValues under another name. */
public final class ModifierSet {
    public final PaddingValues real;

    public ModifierSet(PaddingValues real) {
        this.real = real;
    }
}
