package widgets;

import kotlin.jvm.functions.Function3;

/** show is material3 TextButton(onClick) { content }; the other arguments stand for the defaults. */
public final class SurfaceHost {
    private SurfaceHost() {
    }

    public static void show(functions.Supplier onClick, Object modifier, boolean enabled, Object shape, Object colors,
            Object elevation, Object border, Function3 content, runtime.Composer composer, int changed) {
        o0.ButtonComposables.textButton(onClick, null, true, null, null, null, null, content, composer, changed);
    }
}
