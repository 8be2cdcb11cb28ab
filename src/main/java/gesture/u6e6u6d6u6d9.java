package gesture;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** ۦۖ۬ is rememberComposableLambda(key, tracked, block) for a compiled lambda of this app. */
public final class u6e6u6d6u6d9 {
    private u6e6u6d6u6d9() {
    }

    public static ComposableLambda ۦۖ۬(int key, Object block, s0.u6e6u6d6u6dc composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, new s0.ComposeContent(block), composer.real, 0);
    }
}
