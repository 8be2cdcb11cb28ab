package widgets;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

/** The theme's colour scheme as a composition local key: INSTANCE. */
public final class DimensionTokens {
    public static final Function1 INSTANCE = composer -> new DimensionValues(
            MaterialTheme.INSTANCE.getColorScheme((Composer) composer, 0));

    private DimensionTokens() {
    }
}
