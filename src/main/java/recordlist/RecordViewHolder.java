/*
 * Caches a record row's views so that binding needs no lookups. The title, icon, desc and tip come
 * from the row's container, and the mark button comes from the outer layout.
 */
package recordlist;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.recyclerview.widget.RecyclerView;

import recordview.RecordContainer;
import recordview.RecordItemLayout;

public final class RecordViewHolder extends RecyclerView.ViewHolder {
    /**
     * RecordAdapter sets this to the bound record's id, and to null while the row shows a
     * placeholder.
     */
    public Integer recordId;
    public final RecordContainer container;
    public final AppCompatTextView title;
    public final AppCompatTextView desc;
    public final AppCompatImageView icon;
    public final AppCompatTextView tip;
    public final AppCompatTextView mark;

    public RecordViewHolder(RecordItemLayout layout) {
        super(layout);
        this.container = layout.getContainer();
        this.title = container.getTitle();
        this.icon = container.getIcon();
        this.desc = container.getDesc();
        this.tip = container.getTip();
        this.mark = layout.getMark();
    }
}
