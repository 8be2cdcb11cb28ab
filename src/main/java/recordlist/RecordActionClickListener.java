/*
 * Forwards a tap on a record row to one of the adapter's handlers. The action code given at
 * construction picks the handler: 0 for the item, 1 for mark and any other value for delete.
 */
package recordlist;

import android.view.View;

import me.galrizo.normal.R;

import calltrace.records.RecordItem;

public final class RecordActionClickListener implements View.OnClickListener {
    public final int action;
    public final RecordViewHolder viewHolder;
    public final RecordAdapter adapter;

    public RecordActionClickListener(RecordViewHolder viewHolder, RecordAdapter adapter, int action) {
        this.action = action;
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        RecordItem item;
        // The record is read from the row's tag on each click, so a reused holder acts on whatever
        // it shows now; a placeholder row passes null to the handler.
        switch (action) {
            case 0:
                item = (RecordItem) viewHolder.itemView.getTag(R.id.item_record_position);
                adapter.onItemClick.invoke(item);
                break;
            case 1:
                item = (RecordItem) viewHolder.itemView.getTag(R.id.item_record_position);
                adapter.onMarkClick.invoke(item);
                break;
            default:
                item = (RecordItem) viewHolder.itemView.getTag(R.id.item_record_position);
                adapter.onDeleteClick.invoke(item);
                break;
        }
    }
}
