package app.widget;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import androidx.appcompat.widget.ListPopupWindow;

/** A spinner's drop-down (AppCompat's ListPopupWindow), with the spinner and the adapter it shows. */
public class SpinnerPopup extends ListPopupWindow {
    public final AdapterView spinner;
    public ListAdapter adapter;

    public SpinnerPopup(Context context, AdapterView spinner) {
        super(context);
        this.spinner = spinner;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        this.adapter = adapter;
    }
}
