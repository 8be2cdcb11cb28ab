package recycler;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView adapter of BaseViewHolder rows. */
public abstract class BaseAdapter extends RecyclerView.Adapter<BaseViewHolder> {
}
