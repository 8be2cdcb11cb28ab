package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

/** A list of collection and sub-page rows: a row's tap goes to itemCallback or subItemCallback. */
public abstract class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Object itemCallback;
    public Object subItemCallback;
}
