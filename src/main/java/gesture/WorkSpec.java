package gesture;

import androidx.compose.runtime.internal.ComposableLambda;

/** composableLambda(key, block, composer) is rememberComposableLambda for a compiled lambda of this app. */
public final class WorkSpec {
    private WorkSpec() {
    }

    public static ComposableLambda composableLambda(int key, Object block, runtime.Composer composer) {
        return ComposableLambdas.rememberComposableLambda(key, block, composer);
    }
}
