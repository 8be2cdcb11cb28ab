/*
 * Holds a TitledCardView row and caches its title text view once at creation, so binding a string
 * needs no lookup.
 */
package app.extension.config;

import androidx.appcompat.widget.AppCompatTextView;

import recycler.BaseViewHolder;
import app.ui4.TitledCardView;

public final class TitleViewHolder extends BaseViewHolder {
    public final AppCompatTextView title;

    public TitleViewHolder(TitledCardView titledCardView) {
        super(titledCardView);
        this.title = titledCardView.getTitle();
    }
}
