package recordlist;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import recycler.BaseViewHolder;

import me.galriZo.databinding.ItemRecordSingleValueBinding;

/**
 * Holds the text, icon, badge and value views of a single-value record row; the binding's root is
 * the item view.
 */
public final class SingleValueViewHolder extends BaseViewHolder {
    public final AppCompatTextView text;
    public final AppCompatImageView icon;
    public final AppCompatImageView badge;
    public final AppCompatTextView value;

    public SingleValueViewHolder(ItemRecordSingleValueBinding binding) {
        super(binding.rootView);
        this.text = binding.text;
        this.icon = binding.icon;
        this.badge = binding.badge;
        this.value = binding.value;
    }
}
