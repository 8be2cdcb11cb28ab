package app.list;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;

import app.animation.lazy.LazyIntervals;

/**
 * A lazy list's item provider (foundation's LazyListItemProviderImpl): step composes one item;
 * layout holds its intervals, content the item scope they are composed in.
 */
public class RenderContext extends list.ListItemHolder {
    public final Layout layout;
    public final Object content;

    public RenderContext(LazyLayoutItemProvider real) {
        this(real, null, null);
    }

    public RenderContext(LazyLayoutItemProvider real, LazyIntervals items, Object content) {
        super(real);
        this.layout = new Layout(items);
        this.content = content;
    }

    /** Item(index, key). */
    public void step(int index, Object key, s0.Composer composer, int changed) {
        real.Item(index, key, composer.real, changed);
    }

    /** The list's content (LazyListIntervalContent): its item intervals. */
    public static final class Layout {
        public final LazyIntervals items;

        Layout(LazyIntervals items) {
            this.items = items;
        }
    }
}
