/*
 * Runs DiffUtil with PageDiffCallback over two lists of PageItem and records the operations it
 * dispatches. An item that differs only in its text, b to B, counts as a change at its position. A
 * new third item counts as an insert. Item a is the same object in both lists and yields nothing.
 */
package app.coroutines;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class PageDiffCallbackTest {
    @Test
    public void changedContentsAreUpdatesAndNewIdsAreInserts() {
        PageItem a = new PageItem(1, "t", "a", 0, 1, null);
        List<Object> before = Arrays.asList(a, new PageItem(2, "t", "b", 1, 2, null));
        List<Object> after = Arrays.asList(a, new PageItem(2, "t", "B", 1, 2, null), new PageItem(3, "t", "c", 2, 3, null));
        List<String> ops = new ArrayList<>();
        // 2 and 3 are the sizes of the old and new lists.
        DiffUtil.calculateDiff(new PageDiffCallback(before, after, 2, 3)).dispatchUpdatesTo(new ListUpdateCallback() {
            public void onInserted(int position, int count) { ops.add("insert " + position); }
            public void onRemoved(int position, int count) { ops.add("remove " + position); }
            public void onMoved(int from, int to) { ops.add("move " + from); }
            public void onChanged(int position, int count, Object payload) { ops.add("change " + position + " " + payload); }
        });
        // The insert at 2 is dispatched before the change at 1, and the change carries no payload.
        assertEquals(Arrays.asList("insert 2", "change 1 null"), ops);
    }
}
