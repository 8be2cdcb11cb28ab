package platform;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import android.content.Context;

import kotlin.jvm.functions.Function1;

/** The resources of the composition's context as a composition local key: INSTANCE. */
public final class LocalContextKey {
    public static final Function1 INSTANCE = composer -> ((Context) ((Composer) composer).consume(
            AndroidCompositionLocals_androidKt.getLocalContext())).getResources();

    private LocalContextKey() {
    }
}
