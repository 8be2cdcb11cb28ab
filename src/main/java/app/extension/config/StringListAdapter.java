/*
 * Shows an array of strings as TitledCardView rows. Each card gets its click and long-click
 * listeners once, when its holder is created, and each is handed this adapter. Binding tags the
 * card with its current position so those listeners can tell which row was pressed.
 */
package app.extension.config;

import android.view.ViewGroup;

import recycler.BaseAdapter;
import recycler.BaseViewHolder;
import app.dispatch.ClickHandler;
import app.dispatch.DispatchLambda2;
import app.ui4.TitledCardView;
import me.galrizo.normal.R;

public final class StringListAdapter extends BaseAdapter {
    public final DispatchLambda2 dispatchLambda;
    /**
     * Starts as an empty array, so getItemCount returns 0 until strings are set. The count is read
     * from the array's length, so replacing the array changes the number of rows.
     */
    public String[] items;

    public StringListAdapter(DispatchLambda2 dispatchLambda2) {
        this.dispatchLambda = dispatchLambda2;
        this.items = new String[0];
    }

    @Override // adapter.BaseAdapter
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        TitleViewHolder titleViewHolder = (TitleViewHolder) baseViewHolder;
        String str = this.items[i];
        // The tag is rewritten on every bind because recycled cards move between positions.
        titleViewHolder.itemView.setTag(R.id.item_hook_mode, Integer.valueOf(i));
        titleViewHolder.title.setText(str);
    }

    @Override // adapter.BaseAdapter
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        TitledCardView titledCardView = new TitledCardView(viewGroup.getContext());
        titledCardView.setOnClickListener(new ClickHandler(10, this));
        titledCardView.setOnLongClickListener(new LongClickListener(1, this));
        return new TitleViewHolder(titledCardView);
    }

    @Override // adapter.BaseAdapter
    public final int getItemCount() {
        return this.items.length;
    }
}
