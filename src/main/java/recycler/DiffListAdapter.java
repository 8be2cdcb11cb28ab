package recycler;

import java.util.List;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

/**
 * A list adapter whose rows are diffed with the given callback.
 */
public abstract class DiffListAdapter extends ListAdapter<Object, BaseViewHolder> {
    protected DiffListAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public Object getItem(int position) {
        return super.getItem(position);
    }

    /** Takes a list of any item type, as the rows are diffed as plain objects. */
    @Override
    public void submitList(List list) {
        super.submitList(list);
    }

    /** Redraws every row, for items changed in place. */
    public void refresh() {
        notifyDataSetChanged();
    }
}
