package app.config.listeners;

import android.view.View;
import android.view.ViewGroup;

import app.dispatch.ClickHandler;
import app.dispatch.SwitchLambda;
import app.ui4.TitledCardView;
import androidx.recyclerview.widget.RecyclerView;
import recycler.BaseViewHolder;
import app.hook.util.HookUtils;
import kotlin.collections.ArraysKt;

import me.galrizo.normal.R;

/**
 * Lists hook mode names as cards and outlines the one whose value is selected.
 */
public final class HookModeAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public String[] items;
    public final int selectedValue;
    public final SwitchLambda switchLambda;

    public HookModeAdapter(int selectedValue, SwitchLambda switchLambda) {
        this.selectedValue = selectedValue;
        this.switchLambda = switchLambda;
        // Starts empty, so the count is zero until items are assigned.
        this.items = new String[0];
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        ModeItemViewHolder modeItemViewHolder = (ModeItemViewHolder) baseViewHolder;
        String str = this.items[position];
        View view = modeItemViewHolder.itemView;
        view.setTag(R.id.item_hook_mode, Integer.valueOf(position));
        modeItemViewHolder.title.setText(str);
        TitledCardView titledCardView = (TitledCardView) view;
        // selectedValue is a mode value, not a position. Its index in config_hook_mode_item_value
        // picks the highlighted row, so items must follow that array's order.
        int indexOf = ArraysKt.indexOf(titledCardView.getContext().getResources().getIntArray(R.array.config_hook_mode_item_value), this.selectedValue);
        if (indexOf == position) {
            titledCardView.setStrokeWidth((int) HookUtils.dpToPx(1));
            // Style 1 is bold.
            titledCardView.getTitle().setTypeface(null, 1);
        } else {
            titledCardView.setStrokeWidth(0);
            titledCardView.getTitle().setTypeface(null, 0);
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        TitledCardView titledCardView = new TitledCardView(viewGroup.getContext());
        titledCardView.setOnClickListener(new ClickHandler(1, this));
        return new ModeItemViewHolder(titledCardView);
    }

    @Override
    public final int getItemCount() {
        return this.items.length;
    }

    /** A tapped card (its position, the R.id.item_hook_mode tag) goes to the mode callback. */
    public final void onModeClick(Integer position) {
        switchLambda.invoke(position);
    }
}
