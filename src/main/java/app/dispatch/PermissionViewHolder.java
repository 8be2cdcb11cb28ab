/*
 * View holder that caches the icon, package name, app name and check box views that a
 * CardContainer's inner container view exposes. Binding can then set them without looking them up
 * again.
 */
package app.dispatch;

import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui4.CardContainer;
import recycler.BaseViewHolder;

public final class PermissionViewHolder extends BaseViewHolder {
    public final AppCompatImageView icon;
    public final AppCompatTextView packageName;
    public final AppCompatTextView appName;
    public final CheckBox checkBox;

    public PermissionViewHolder(final CardContainer permissionItemView) {
        // The card itself becomes itemView, the view that the adapter tags and gives a click
        // listener.
        super(permissionItemView);
        icon = permissionItemView.getContainerView().getIcon();
        packageName = permissionItemView.getContainerView().getPackageName();
        appName = permissionItemView.getContainerView().getAppName();
        checkBox = permissionItemView.getContainerView().getCheckBox();
    }
}
