/*
 * Holds the views of a single-value record row, taken from its view binding, with the binding's
 * root as the item view.
 */
package recordlist;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.recyclerview.widget.RecyclerView;

import me.galriZo.databinding.ItemRecordSingleValueBinding;

public final class SingleValueViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatTextView text;
    public final AppCompatImageView icon;
    public final AppCompatImageView badge;
    public final AppCompatTextView value;

    public SingleValueViewHolder(ItemRecordSingleValueBinding binding) {
        super(binding.rootView);
        this.text = binding.title;
        // The icon field holds the copyContent view and the badge field holds expandContent.
        this.icon = binding.copyContent;
        this.badge = binding.expandContent;
        this.value = binding.content;
    }
}
