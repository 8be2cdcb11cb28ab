/*
 * Routes three UI jobs through four untyped fields, and what each field holds depends on which
 * method is called. processPointerEvent reads them as a hit-test root, hit results, a path tracker
 * and an event producer. refreshTabs reads them as a TabLayout, an adapter, a ViewPager2 and an
 * AppListSortTask. setCurrentPage reads them as two IntCells and a RangeTracker. Callers must fill
 * the fields with the types the chosen method casts to, or the casts throw ClassCastException.
 * isSyncing is shared state that blocks re-entry into processPointerEvent while it runs.
 */
package app.list;

import android.content.Context;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.animation.lazy.RangeTracker;

import app.applist.AppListSortTask;

import checks.Preconditions;

import compat.ContentHolder;

import event.EventBatch;

import geometry.Units;

import hit.HitResults;

import hit.HitRoot;

import androidx.recyclerview.widget.RecyclerView;

import lookup.RangeMath;

import me.galriZo.feature.applist.ui.AppListActivity;
import me.galrizo.normal.R;

import pointer.PathTracker;

import pointer.PointerChange;

import provider.ViewProvider;

import range.IndexRange;

import sparse.ChangeArray;

import state.IntCell;

import utils.DialogUtils;

public final class TabSyncHelper {

    /**
     * Set only while processPointerEvent runs and cleared in its finally block, so a nested call
     * made during dispatch returns 0 instead of re-entering.
     */
    public boolean isSyncing;

    public Object view;

    public Object data;

    public Object extra;

    public Object owner;

    /**
     * Returns a bit set: bit 0 when the batch was dispatched, bit 1 when a moved change
     * was consumed, bit 2 when any change was consumed.
     */
    public int processPointerEvent(EventBatch event, ViewProvider positions, boolean isInBounds) {
        int stateChanged;
        HitResults oldVisibilities = (HitResults) data;
        PathTracker oldAppVisibilities = (PathTracker) extra;

        int previousIndex = 0;
        // A re-entrant call reports nothing, with all three bits zero.
        if (isSyncing) return 0;

        int movementConsumed;
        int anyConsumed = 0;
        try {
            isSyncing = true;
            // The owner turns the raw event into the batch whose changes drive everything below;
            // hit-testing and dispatch use this produced batch, not the input event.
            EventBatch updatedVisibilities = ((ContentHolder) owner).produce(event, positions);
            ChangeArray changes = (ChangeArray) updatedVisibilities.changes;
            int length = changes.size();
            // Without any pressed change every change gets hit-tested
            boolean hover = true;
            // A single pressed or previously pressed change switches off hover mode for the whole
            // batch.
            for (int i = 0; i < length; i++) {
                PointerChange appVisibility = (PointerChange) changes.valueAt(i);
                if (appVisibility.pressed || appVisibility.previousPressed) {
                    hover = false;
                    break;
                }
            }
            int length2 = changes.size();
            for (int i2 = 0; i2 < length2; i2++) {
                PointerChange appVisibility2 = (PointerChange) changes.valueAt(i2);
                // In hover mode every change is hit-tested; otherwise only the changes that
                // isNewDown reports as a new press are hit-tested.
                if (hover || DialogUtils.isNewDown(appVisibility2)) {
                    ((HitRoot) view).hitTest(appVisibility2.position, (HitResults) data, appVisibility2.type, true);
                    // The shared hit results go to the tracker and are then cleared, so the next
                    // change starts from an empty list; a hit test that finds nothing adds no
                    // path.
                    if (!oldVisibilities.entries.isEmpty()) {
                        oldAppVisibilities.addPath(appVisibility2.id, oldVisibilities, DialogUtils.isNewDown(appVisibility2));
                        oldVisibilities.clear();
                    }
                }
            }
            // Bit 0 comes straight from the tracker's dispatch result.
            stateChanged = oldAppVisibilities.dispatch(updatedVisibilities, isInBounds) ? 1 : 0;
            int length3 = changes.size();
            while (true) {
                if (previousIndex >= length3) {
                    movementConsumed = 0;
                    break;
                }
                PointerChange appVisibility3 = (PointerChange) changes.valueAt(previousIndex);
                // Bit 1 needs a change that both moved (its position delta is not the same as
                // zero) and was consumed; the first such change ends the search.
                if (!Units.sameValue(DialogUtils.positionDelta(appVisibility3, true), 0L) && appVisibility3.isConsumed()) {
                    movementConsumed = 1;
                    break;
                }
                previousIndex++;
            }
            int length4 = changes.size();
            int i5 = 0;
            while (true) {
                if (i5 >= length4) {
                    break;
                }
                // Bit 2 is set by any consumed change, whether it moved or not.
                if (((PointerChange) changes.valueAt(i5)).isConsumed()) {
                    anyConsumed = 1;
                    break;
                }
                i5++;
            }
        } finally {
            isSyncing = false;
        }
        // Example: dispatch returned true, no moved change was consumed and one stationary change
        // was consumed, giving 1 | 0 | 4 = 5.
        return stateChanged | (movementConsumed << 1) | (anyConsumed << 2);
    }

    public void refreshTabs() {
        TabLayout tabLayout = (TabLayout) view;
        // Tabs are removed before the null check, so a missing adapter leaves the layout with no
        // tabs.
        tabLayout.removeAllTabs();
        RecyclerView.Adapter adapter = (RecyclerView.Adapter) data;
        if (adapter == null) {
            return;
        }

        int size = adapter.getItemCount();
        for (int i = 0; i < size; i++) {
            TabLayout.Tab newTab = tabLayout.newTab();
            Context context = ((AppListSortTask) owner).context;

            // Only positions 0 and 1 get a label; any further tabs are added without text.
            if (i == 0) {
                newTab.setText(context.getString(R.string.app_list_tab_user_app));
            } else if (i == 1) {
                newTab.setText(context.getString(R.string.app_list_tab_system_app));
            }

            // Passing false adds the tab without selecting it; the selection is settled once,
            // after the loop.
            tabLayout.addTab(newTab, false);
        }

        if (size <= 0) {
            return;
        }

        int currentItem = ((ViewPager2) extra).getCurrentItem();
        int lastIndex = tabLayout.getTabCount() - 1;
        // The pager page is clamped to the last tab, so page 3 with two tabs selects tab 1.
        int nextTabIndex = Math.min(currentItem, lastIndex);

        // Reselecting the tab that is already selected is skipped.
        if (nextTabIndex != tabLayout.getSelectedTabPosition()) {
            // A position outside the tab range passes null instead of calling getTabAt.
            tabLayout.selectTab((nextTabIndex < 0 || nextTabIndex >= tabLayout.getTabCount()) ? null : tabLayout.getTabAt(nextTabIndex), true);
        }
    }

    public void setCurrentPage(int index, int smoothScroll) {
        // A negative index is reported through Preconditions.require.
        if (!((float) index >= 0.0f)) {
            Preconditions.require("Index should be non-negative (" + index + ")");
        }

        ((IntCell) view).set(index);
        RangeTracker tracker = (RangeTracker) data;
        // The range is recomputed only when the index changes; repeated calls with the same index
        // just update the two cells.
        if (index != tracker.lastIndex) {
            tracker.lastIndex = index;
            // Range is kept around a window of 30 items, widened by 100 on each side
            int i = (index / 30) * 30;
            IndexRange update = RangeMath.until(Math.max(i - 100, 0), i + 130);
            tracker.rangeState.setValue(update);
        }

        ((IntCell) extra).set(smoothScroll);
    }
}
