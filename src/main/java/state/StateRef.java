package state;

import androidx.compose.runtime.saveable.SaveableStateHolder;

/** Compose's SaveableStateHolder under another name. */
public class StateRef {
    public final SaveableStateHolder real;

    public StateRef(SaveableStateHolder real) {
        this.real = real;
    }

    /** SaveableStateProvider(key, content): content with the state saved under key. */
    protected final void provide(Object key, kotlin.jvm.functions.Function2 content, runtime.Composer composer, int changed) {
        real.SaveableStateProvider(key, content, composer.real, changed);
    }
}
