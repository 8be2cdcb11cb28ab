/*
 * Wraps a Compose SaveableStateHolder for the superclass; bind passes its key, composable content,
 * composer and changed flags straight to the inherited provide.
 */
package app.state;

import androidx.compose.runtime.saveable.SaveableStateHolder;

/** The lazy layouts' saveable state holder (foundation's LazySaveableStateHolder). */
public class Key extends state.StateRef {
    public Key(SaveableStateHolder real) {
        super(real);
    }

    public void bind(Object key, kotlin.jvm.functions.Function2 content, runtime.Composer composer, int changed) {
        provide(key, content, composer, changed);
    }
}
