/*
 * Binds paged records to rows built in code, filling in text, read state, mark state and either a
 * loaded image or a kind-based icon. onCreateViewHolder attaches the listeners once per holder.
 * They find the record through the row tag that onBindViewHolder sets, so rebinding a holder
 * points them at the new record without adding listeners. The icon mode and the handlers are fixed
 * for the adapter's life.
 */
package recordlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

import androidx.paging.PagingDataAdapter;
import kotlin.NoWhenBranchMatchedException;
import androidx.recyclerview.widget.RecyclerView;

import app.hook.util.HookUtils;

import me.galrizo.normal.R;

import calltrace.records.RecordItem;
import calltrace.records.RecordKind;

import ve.RecordItemActionHandler;

import app.config.io.DrawableCache;

import app.config.listeners.LongClickHandler;

import recordview.RecordItemLayout;

/**
 * Paged adapter for record rows; all item data and counts come from the submitted PagingData.
 */
public final class RecordAdapter extends PagingDataAdapter {
    /**
     * When true, rows load item.icon with Glide; when false, they draw a cached icon keyed by the
     * record kind.
     */
    public final boolean showIcons;
    /**
     * RecordActionClickListener invokes onItemClick for container taps, onMarkClick for the mark
     * button and onDeleteClick for the delete button.
     */
    public final RecordItemActionHandler onItemClick;
    public final RecordItemActionHandler onItemLongClick;
    public final RecordItemActionHandler onDeleteClick;
    public final RecordItemActionHandler onMarkClick;

    public RecordAdapter(boolean showIcons,
                         RecordItemActionHandler onItemClick,
                         RecordItemActionHandler onItemLongClick,
                         RecordItemActionHandler onDeleteClick,
                         RecordItemActionHandler onMarkClick) {
        // Items count as the same row when recordId matches, and they need no rebind when they are
        // equal.
        super(RecordDiffCallback.INSTANCE);
        this.showIcons = showIcons;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onDeleteClick = onDeleteClick;
        this.onMarkClick = onMarkClick;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecordViewHolder vh = (RecordViewHolder) holder;
        View itemView = vh.itemView;
        AppCompatImageView icon = vh.icon;

        // Returns null for a placeholder position; PagingDataAdapter.getItem also lets the pager
        // load pages near this position.
        Object item = getItem(position);

        RecordItem item2 = (RecordItem) item;
        // A placeholder or missing item shows and carries no record, so its swipe and taps act on
        // none.
        if (item2 == null) {
            itemView.setTag(R.id.item_record_position, null);
            // Clearing recordId keeps a reused holder from still reporting the previous row's
            // record.
            vh.recordId = null;
            vh.title.setText(null);
            vh.desc.setText(null);
            vh.tip.setText(null);
            return;
        }

        boolean marked = item2.marked;
        boolean read = item2.read;
        // The click listeners read this tag, so it must point at the bound record before the row
        // can act on taps.
        itemView.setTag(R.id.item_record_position, item2);
        Context ctx = itemView.getContext();
        vh.recordId = item2.recordId;
        vh.title.setText(item2.title);
        vh.desc.setText(item2.desc);
        vh.tip.setText(
                ctx.getString(read
                        ? R.string.record_item_status_read
                        : R.string.record_item_status_unread));
        // A mark takes priority over read state: a record that is both marked and read gets
        // bg_record_mark, an unmarked read one gets bg_record_read, and one that is neither gets
        // bg_record.
        vh.container.setBackgroundResource(marked
                ? R.drawable.bg_record_mark
                : read
                ? R.drawable.bg_record_read
                : R.drawable.bg_record);

        if (showIcons) {
            Glide.with(icon).load(item2.icon).into(icon);
        } else {
            RecordKind kind = item2.kind;
            String key;
            // Maps each of the 22 ordinals to an icon key, some using the enum name and others a
            // short label; a kind with ordinal 22 or above throws NoWhenBranchMatchedException.
            switch (kind.ordinal()) {
                case 0: key = kind.name(); break;
                case 1: key = "Param"; break;
                case 2: key = "Return"; break;
                case 3: key = "P&R"; break;
                case 4: key = "Field"; break;
                case 5: key = kind.name(); break;
                case 6: key = "App"; break;
                case 7: key = kind.name(); break;
                case 8: key = "Click"; break;
                case 9: key = "Clip"; break;
                case 10: key = kind.name(); break;
                case 11: key = "File"; break;
                case 12: key = "Sign"; break;
                case 13: key = "JSON"; break;
                case 14: key = "Dialog"; break;
                case 15: key = "Popup"; break;
                case 16: key = "Toast"; break;
                case 17: key = "Web"; break;
                case 18: key = "HMAC"; break;
                case 19: key = "MAC"; break;
                case 20: key = "Cipher"; break;
                case 21: key = "Intent"; break;
                default: throw new NoWhenBranchMatchedException();
            }
            // The icon is fetched from DrawableCache by its key and a 40 dp size converted to
            // pixels.
            icon.setImageDrawable(DrawableCache.get(
                    key,
                    HookUtils.dpToPx(40f)
            ));
        }
        // The button offers to cancel the mark on marked records and to mark all other records.
        vh.mark.setText(ctx.getString(marked ? R.string.cancel_mark : R.string.mark));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecordItemLayout rl = new RecordItemLayout(parent.getContext());
        RecordViewHolder vh = new RecordViewHolder(rl);
        // Action codes 0, 1 and 2 pick the item, mark and delete handlers in
        // RecordActionClickListener.
        rl.getContainer().setOnClickListener(
                new RecordActionClickListener(vh, this, 0));
        rl.getContainer().setOnLongClickListener(
                new LongClickHandler(vh, 2, this));
        rl.getMark().setOnClickListener(
                new RecordActionClickListener(vh, this, 1));
        rl.getDelete().setOnClickListener(
                new RecordActionClickListener(vh, this, 2));
        return vh;
    }
}
