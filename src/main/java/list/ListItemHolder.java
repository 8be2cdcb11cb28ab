package list;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;

/** Compose's LazyLayoutItemProvider under another name. */
public class ListItemHolder {
    public final LazyLayoutItemProvider real;

    public ListItemHolder(LazyLayoutItemProvider real) {
        this.real = real;
    }
}
