package o0;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

/** The theme's colour scheme as a composition local key: ۦۖ۫. */
public final class u6e6u6d6u6db {
    public static final Function1 ۦۖ۫ = composer -> new u6e6u6d6u6da(
            MaterialTheme.INSTANCE.getColorScheme((Composer) composer, 0));

    private u6e6u6d6u6db() {
    }
}
