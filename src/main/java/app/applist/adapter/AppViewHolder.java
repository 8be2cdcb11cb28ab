/*
 * Keeps an app row's card and caches its icon, label, package name and info views, taken once from
 * the card's containerView. Binding then reads these fields instead of looking the views up.
 */
package app.applist.adapter;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import me.galriZo.feature.applist.ui.view.AppItemView;

import recycler.BaseViewHolder;

/**
 * An app row: the card and the views of its content.
 */
public final class AppViewHolder extends BaseViewHolder {
    public final AppItemView card;
    public final AppCompatImageView icon;
    public final TextView label;
    public final TextView packageName;
    public final TextView info;

    public AppViewHolder(AppItemView card) {
        super(card);
        this.card = card;
        icon = card.containerView.icon;
        label = card.containerView.label;
        packageName = card.containerView.packageName;
        info = card.containerView.info;
    }
}
