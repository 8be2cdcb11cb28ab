package o0;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

/** The theme's typography as a composition local key: LOCAL. */
public final class TextStyles {
    public static final Function1 LOCAL = composer -> new LabelStyles(
            MaterialTheme.INSTANCE.getTypography((Composer) composer, 0));

    private TextStyles() {
    }
}
