package app.list;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;

/** A lazy list's item provider (foundation's LazyListItemProviderImpl): step composes one item. */
public class RenderContext extends list.ListItemHolder {
    public RenderContext(LazyLayoutItemProvider real) {
        super(real);
    }

    /** Item(index, key). */
    public void step(int index, Object key, s0.Composer composer, int changed) {
        real.Item(index, key, composer.real, changed);
    }
}
