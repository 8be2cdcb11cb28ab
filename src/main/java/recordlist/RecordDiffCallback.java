/*
 * Compares records for list diffing; both record adapters share it through INSTANCE.
 */
package recordlist;

import calltrace.records.RecordItem;

public final class RecordDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
    public static final RecordDiffCallback INSTANCE = new RecordDiffCallback();

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        RecordItem a = (RecordItem) oldItem;
        RecordItem b = (RecordItem) newItem;
        // Identity rests only on recordId, so a record whose other fields change is updated in
        // place rather than replaced.
        return a.recordId == b.recordId;
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        RecordItem a = (RecordItem) oldItem;
        RecordItem b = (RecordItem) newItem;
        return a.equals(b);
    }
}
