package app.widget;

import android.widget.ListView;
import android.widget.PopupWindow;

/** A drop-down list shown in a popup window (AppCompat's ListPopupWindow). */
public class DropdownPopup {
    public final PopupWindow window;
    public final ListView listView;

    public DropdownPopup(PopupWindow window, ListView listView) {
        this.window = window;
        this.listView = listView;
        window.setContentView(listView);
    }

    public void dismiss() {
        window.dismiss();
    }
}
