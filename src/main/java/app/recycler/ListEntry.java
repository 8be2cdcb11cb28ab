package app.recycler;

import android.view.View;

/**
 * A prefetch task as RecyclerView's GapWorker sorts them (SortComparator 5): tasks with a view
 * first, then pinned (immediate) ones, then higher rank (view velocity), then nearer position.
 */
public class ListEntry {
    public View view;
    public boolean pinned;
    public int rank;
    public int position;
}
