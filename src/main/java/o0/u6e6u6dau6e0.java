package o0;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

/** The theme's typography as a composition local key: ۦۖ۫. */
public final class u6e6u6dau6e0 {
    public static final Function1 ۦۖ۫ = composer -> new u6e6u6dau6e2(
            MaterialTheme.INSTANCE.getTypography((Composer) composer, 0));

    private u6e6u6dau6e0() {
    }
}
