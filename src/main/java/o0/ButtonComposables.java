package o0;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** Material3 TextButton(onClick) { content }; the other arguments stand for the defaults. */
public final class ButtonComposables {
    private ButtonComposables() {
    }

    public static void textButton(Function0 onClick, Object modifier, boolean enabled, Object shape,
            Object colors, Object elevation, Object border, Function3 content, s0.Composer composer, int changed) {
        s0.ComposeBridgeKt.textButton(onClick, content, composer.real, 0);
    }
}
