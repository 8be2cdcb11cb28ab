package app.config.listeners;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui4.TitledCardView;
import recycler.BaseViewHolder;

public final class ModeItemViewHolder extends BaseViewHolder {
    public final AppCompatTextView title;

    /**
     * The title view is looked up once per holder, not on every bind.
     */
    public ModeItemViewHolder(TitledCardView titledCardView) {
        super(titledCardView);
        this.title = titledCardView.getTitle();
    }
}
