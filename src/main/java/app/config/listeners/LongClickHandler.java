/*
 * Long-click handler whose type picks among three targets: the config screen's add controls, a
 * collection item's action callback, and a record row's callback. Each branch returns true, so the
 * long press is consumed and no normal click follows from it.
 */
package app.config.listeners;

import android.view.View;

import app.ui2.ItemAdapter;
import calltrace.records.RecordItem;
import app.data.CollectionEntity;
import recordlist.RecordAdapter;
import recordlist.RecordViewHolder;

import me.galriZo.databinding.ActivityConfigBinding;
import me.galriZo.feature.config.ui.ConfigActivity;
import me.galrizo.normal.R;

public final class LongClickHandler implements View.OnLongClickListener {
    public final int type;
    public final Object first;
    public final Object second;

    /**
     * Unlike in ClickHandler, the type sits between the two objects in the argument list.
     */
    public LongClickHandler(Object obj, int i, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.type) {
            case 0: {
                ConfigActivity configActivity = (ConfigActivity) this.first;
                ActivityConfigBinding activityConfigBinding = (ActivityConfigBinding) this.second;
                // Blocks further clicks and the add button. Nothing in this handler clears either
                // state.
                configActivity.clickable = false;
                activityConfigBinding.addMethodConfig.setEnabled(false);
                return true;
            }
            case 1: {
                ItemAdapter itemAdapter = (ItemAdapter) this.first;
                CollectionEntity entity = (CollectionEntity) this.second;
                ((HookConfigActions) itemAdapter.onItemLongClick).invoke(entity);
                return true;
            }
            default: {
                RecordViewHolder holder = (RecordViewHolder) this.first;
                RecordAdapter recordAdapter = (RecordAdapter) this.second;
                // The bound record is stored as a tag on the item view
                RecordItem tag = (RecordItem) holder.itemView.getTag(R.id.item_record_position);
                // A view with no tag under this key passes null to the callback.
                recordAdapter.onItemLongClick.invoke(tag);
                return true;
            }
        }
    }
}
