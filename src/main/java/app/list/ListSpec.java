package app.list;

import androidx.compose.foundation.lazy.LazyListState;

/** A lazy list's scroll state (foundation's LazyListState). */
public final class ListSpec {
    public final LazyListState real;

    public ListSpec(LazyListState real) {
        this.real = real;
    }
}
