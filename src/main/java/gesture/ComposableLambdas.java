package gesture;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Compose's rememberComposableLambda for a compiled composable lambda of this app. */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    /** rememberComposableLambda(key, tracked, block), the block wrapped as Compose calls it. */
    public static ComposableLambda rememberComposableLambda(int key, Object block, s0.Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, new s0.ComposeContent(block), composer.real, 0);
    }
}
