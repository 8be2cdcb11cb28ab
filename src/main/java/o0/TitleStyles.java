package o0;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

/**
 * The text style the compiled parts read from the theme for a title: titleStyle (titleLarge).
 * LOCAL reads it through the composer as a composition local key.
 */
public final class TitleStyles {
    public static final Function1 LOCAL = composer -> new TitleStyles(
            MaterialTheme.INSTANCE.getTypography((Composer) composer, 0));

    public final ops.TextAppearance titleStyle;

    public TitleStyles(Typography typography) {
        this.titleStyle = new ops.TextAppearance(typography.getTitleLarge());
    }
}
