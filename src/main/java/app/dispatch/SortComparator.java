/*
 * Orders items with one of three strategies, chosen by kind, each using a delegate whose type that
 * strategy fixes. Kind 0 compares permission items by a field that follows the activity's sort
 * setting. Kind 1 asks a wrapped Comparator first and breaks ties with SortKey.ORDER on the items'
 * keys. Any other kind asks a wrapped SortComparator and breaks ties by the items' index.
 */
package app.dispatch;

import java.util.Comparator;

import app.sort.SortKey;
import app.sort.item.SortItem;
import me.galriZo.feature.settings.ui.A33PermissionActivity;

public final class SortComparator implements Comparator {
    public final Object delegate;
    public final int kind;

    /**
     * Shortcut for the tie-break wrapper: kind 1 around any Comparator of SortItem values.
     */
    public SortComparator(Comparator comparator) {
        this.kind = 1;
        this.delegate = comparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        String str;
        String str3;
        Object obj4 = this.delegate;
        switch (this.kind) {
            case 0:
                PermissionItem permissionItem = (PermissionItem) obj;
                int mode = A33PermissionActivity.SORT_MODE;
                // Field to sort by follows the activity's current sort selection.
                int sortType = ((A33PermissionActivity) obj4).getAppSettings().getSortKey();
                // Index 0 sorts by name and 1 by package name. Any other index sorts by installed time.
                if (sortType == 0) {
                    str = permissionItem.name;
                } else if (sortType != 1) {
                    str = permissionItem.installedTime;
                } else {
                    str = permissionItem.packageName;
                }
                PermissionItem permissionItem2 = (PermissionItem) obj2;
                // The setting is read again for the second item rather than once per call.
                int sortType2 = ((A33PermissionActivity) obj4).getAppSettings().getSortKey();
                if (sortType2 == 0) {
                    str3 = permissionItem2.name;
                } else if (sortType2 != 1) {
                    str3 = permissionItem2.installedTime;
                } else {
                    str3 = permissionItem2.packageName;
                }
                // The two chosen strings go to a two-argument helper, and its result is returned
                // unchanged as the order.
                return com.bumptech.glide.u6e6u6d6u6e2.ۦۖۡ(str, str3);
            case 1:
                // A non-zero result from the wrapped comparator wins, and only ties fall through.
                // Example: if the delegate returns 0 for two items, SortKey.ORDER on their keys
                // decides.
                int result = ((Comparator) obj4).compare(obj, obj2);
                if (result != 0) {
                    return result;
                }
                SortKey sortKey = ((SortItem) obj).key;
                SortKey sortKey2 = ((SortItem) obj2).key;
                return SortKey.ORDER.compare(sortKey, sortKey2);
            default:
                int result2 = ((SortComparator) obj4).compare(obj, obj2);
                if (result2 != 0) {
                    return result2;
                }
                // Ties fall back to each item's index, boxed so the same two-argument helper can
                // take them.
                return com.bumptech.glide.u6e6u6d6u6e2.ۦۖۡ(Integer.valueOf(((SortItem) obj).index),
                        Integer.valueOf(((SortItem) obj2).index));
        }
    }

    /**
     * General constructor. The delegate must be an A33PermissionActivity for kind 0, a Comparator
     * for kind 1 and a SortComparator for any other kind.
     */
    public SortComparator(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }
}
