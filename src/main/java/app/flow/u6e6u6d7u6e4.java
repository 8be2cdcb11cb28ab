package app.flow;

import androidx.compose.ui.res.StringResources_androidKt;

/** ۦۗۗ is stringResource(id). */
public final class u6e6u6d7u6e4 {
    private u6e6u6d7u6e4() {
    }

    public static String ۦۗۗ(int id, s0.u6e6u6d6u6dc composer) {
        return StringResources_androidKt.stringResource(id, composer.real, 0);
    }
}
