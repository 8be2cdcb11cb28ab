/*
 * A single Comparator class that holds many unrelated orderings, chosen by type at construction;
 * each compare call casts both arguments to the class that type expects. Types 0 and 1 sort newest
 * first by modification time, most others sort ascending by a number or a name, 5 orders list
 * entries by several keys, and 8 puts views with a higher Z first. Arguments of another class
 * throw ClassCastException.
 */
package app.backup.ui;

import android.view.View;

import app.sort.SortItem;

import app.dav.DavResource;

import androidx.documentfile.provider.DocumentFile;

import app.recycler.ListEntry;
import app.recycler.PriorityItem;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;
import java.util.Date;
import java.util.Map;
import java.util.WeakHashMap;

import dex.ClassNode;
import dex.MethodInfo;

import app.rank.Rank;
import app.rank.Weight;

import androidx.core.view.ViewCompat;

public final class SortComparator implements Comparator {
    // Selects which of the orderings below this comparator applies.
    public final int type;

    public SortComparator(int type) {
        this.type = type;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.type) {
            case 0:
                DavResource davResource = (DavResource) left;
                DavResource davResource2 = (DavResource) right;
                Date date = (Date) davResource.props.modified;
                Date date2 = (Date) davResource2.props.modified;
                // The arguments are swapped so that later dates come first; compareValues ranks
                // null below any date, so after the swap, entries with no date sort last.
                return ComparisonsKt.compareValues(date2, date);
            case 1:
                DocumentFile backupDocument = (DocumentFile) left;
                DocumentFile backupDocument2 = (DocumentFile) right;
                // Same newest-first order using lastModified milliseconds, so a file at 2000 sorts
                // ahead of one at 1000.
                return ComparisonsKt.compareValues(backupDocument2.lastModified(), backupDocument.lastModified());
            case 2:
                Comparable comparable = (Comparable) left;
                Comparable comparable2 = (Comparable) right;
                return comparable.compareTo(comparable2);
            case 3:
                SortItem sortItem = (SortItem) left;
                SortItem sortItem2 = (SortItem) right;
                // Ascending by order: orders 3 and 5 give -2, so the 3 comes first.
                return sortItem.order - sortItem2.order;
            case 4:
                PriorityItem priorityItem = (PriorityItem) left;
                PriorityItem priorityItem2 = (PriorityItem) right;
                return priorityItem.priority - priorityItem2.priority;
            case 5:
                ListEntry listEntry = (ListEntry) left;
                ListEntry listEntry2 = (ListEntry) right;
                // Entries with a view come before those without; next, pinned entries come first,
                // then higher rank, then lower position. For two unpinned entries with views and
                // ranks 2 and 5, the result is 5 - 2 = 3, so the rank-5 entry sorts first.
                if ((listEntry.view == null) != (listEntry2.view == null)) {
                    if (listEntry.view != null) {
                        return -1;
                    }
                    return 1;
                } else if (listEntry.pinned != listEntry2.pinned) {
                    if (listEntry.pinned) {
                        return -1;
                    }
                    return 1;
                } else {
                    int compare = listEntry2.rank - listEntry.rank;
                    if (compare != 0) {
                        return compare;
                    }
                    return listEntry.position - listEntry2.position;
                }
            case 6:
                ClassNode classNode = (ClassNode) left;
                ClassNode classNode2 = (ClassNode) right;
                return ComparisonsKt.compareValues(classNode.name, classNode2.name);
            case 7:
                MethodInfo methodInfo = (MethodInfo) left;
                MethodInfo methodInfo2 = (MethodInfo) right;
                return ComparisonsKt.compareValues(methodInfo.name, methodInfo2.name);
            case 8:
                View view = (View) left;
                View view2 = (View) right;
                float child = ViewCompat.getZ(view);
                float child2 = ViewCompat.getZ(view2);
                // Descending Z with explicit comparisons, since a float difference cannot be
                // returned as an int; a view at Z 8 sorts before one at Z 2.
                if (child > child2) {
                    return -1;
                }
                if (child < child2) {
                    return 1;
                }
                return 0;
            case 9:
                int[] iArr = (int[]) left;
                int[] iArr2 = (int[]) right;
                // Only the first element of each array is compared, and later elements are
                // ignored.
                return iArr[0] - iArr2[0];
            case 10:
                // Types 10 and 11 give the same ascending order by Integer map key.
                return ComparisonsKt.compareValues((Integer) ((Map.Entry) left).getKey(), (Integer) ((Map.Entry) right).getKey());
            case 11:
                return ComparisonsKt.compareValues((Integer) ((Map.Entry) left).getKey(), (Integer) ((Map.Entry) right).getKey());
            case 12:
                Rank rank = (Rank) left;
                Rank rank2 = (Rank) right;
                return ComparisonsKt.compareValues(rank.value, rank2.value);
            default:
                Weight weight = (Weight) left;
                Weight weight2 = (Weight) right;
                return ComparisonsKt.compareValues(weight.value, weight2.value);
        }
    }
}
