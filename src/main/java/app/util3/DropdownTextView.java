package app.util3;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import app.widget.DropdownPopup;

/** Material's auto-complete text view with its drop-down list popup. */
public class DropdownTextView extends MaterialAutoCompleteTextView {
    public final DropdownPopup popup;

    public DropdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.popup = new DropdownPopup(new PopupWindow(context), new ListView(context));
    }

    /** The text the view shows for item. */
    public static CharSequence selectionText(DropdownTextView view, Object item) {
        return view.convertSelectionToString(item);
    }
}
