/*
 * List adapter that shows PermissionItem rows in CardContainer cards, diffed with
 * PermissionDiffCallback. Each card gets an ActionClickListener built from its holder, 0 and this
 * adapter. Binding stores the row position in a view tag, loads the icon through Glide from the
 * package name, and sets the two labels and the check box.
 */
package app.dispatch;

import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import app.ui4.CardContainer;
import recycler.DiffListAdapter;
import recycler.BaseViewHolder;

import me.galrizo.normal.R;

public final class PermissionAdapter extends DiffListAdapter {
    public final DispatchLambda2 dispatcher;

    public PermissionAdapter(final DispatchLambda2 dispatcher) {
        super(PermissionDiffCallback.INSTANCE);
        this.dispatcher = dispatcher;
    }

    @Override public BaseViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final var itemView = new CardContainer(parent.getContext());
        final var viewHolder = new PermissionViewHolder(itemView);
        // The listener is attached once per created holder, not on each bind, so a recycled card
        // keeps it; the current row reaches the card only through the position tag written in
        // onBindViewHolder.
        itemView.setOnClickListener(new ActionClickListener(viewHolder, 0, this));
        return viewHolder;
    }

    @Override public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        // Both casts assume holders come from onCreateViewHolder and items are PermissionItem;
        // anything else throws ClassCastException.
        final var viewHolder = (PermissionViewHolder) holder;
        final var item = (PermissionItem) getItem(position);

        // 设置position作为tag
        viewHolder.itemView.setTag(R.id.item_permission_grant_position, position);

        // 设置图标
        Glide.with(viewHolder.icon).load(item.packageName).into(viewHolder.icon);

        // 设置包名和应用名
        viewHolder.packageName.setText(item.packageName);
        viewHolder.appName.setText(item.name);

        // 设置CheckBox的状态
        viewHolder.checkBox.setChecked(item.checked);
    }
}
