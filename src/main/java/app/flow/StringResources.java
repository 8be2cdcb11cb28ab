package app.flow;

import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Compose's stringResource(id) with the screen parts' composer, for Kotlin callers: Kotlin code
 * cannot hand the composer to a composable function itself.
 */
public final class StringResources {
    private StringResources() {
    }

    public static String stringResource(int id, s0.Composer composer) {
        return StringResources_androidKt.stringResource(id, composer.real, 0);
    }
}
