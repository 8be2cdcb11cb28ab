/*
 * Holds a SaveableStateHolder through StateRef; animate hands its key, content, composer and
 * change flags unchanged to the inherited provide.
 */
package animation;

import androidx.compose.runtime.saveable.SaveableStateHolder;

/** Compose's own saveable state holder (rememberSaveableStateHolder's). */
public class LazyAnimationHost extends state.StateRef {
    public LazyAnimationHost(SaveableStateHolder real) {
        super(real);
    }

    public void animate(Object key, kotlin.jvm.functions.Function2 content, runtime.Composer composer, int changed) {
        provide(key, content, composer, changed);
    }
}
