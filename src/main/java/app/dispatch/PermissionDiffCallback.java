/*
 * DiffUtil callback for PermissionItem lists. Two rows are the same item when their package names
 * match, and their contents match when name, package name and checked flag are all equal. A change
 * in installedTime alone therefore triggers no rebind.
 */
package app.dispatch;

import androidx.recyclerview.widget.DiffUtil;

public final class PermissionDiffCallback extends DiffUtil.ItemCallback {
    public static final PermissionDiffCallback INSTANCE = new PermissionDiffCallback();

    @Override public boolean areItemsTheSame(
        final Object o,
        final Object other
    ) {
        return ((PermissionItem) o).packageName.equals(((PermissionItem) other).packageName);
    }

    @Override public boolean areContentsTheSame(
        final Object obj,
        final Object other
    ) {
        final var oldItem = (PermissionItem) obj;
        final var newItem = (PermissionItem) other;
        return oldItem.name.equals(newItem.name)
            && oldItem.packageName.equals(newItem.packageName)
            && oldItem.checked == newItem.checked;
    }
}
