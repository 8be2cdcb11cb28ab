/*
 * Handles a click in a popup list for one of three targets, chosen by type. Type 0 updates a
 * DropdownTextView's text and forwards the click to its own listener. Type 1 selects the position
 * on a SpinnerPopup's spinner and performs its item click. Any other value hands the click to a
 * SearchView's text field listener. Cases 0 and 1 close their popup afterwards.
 */
package app.util3;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;

import app.widget.DropdownPopup;
import app.widget.SpinnerPopup;

public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    public final int type;
    public final Object target;

    public DropdownItemClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (this.type) {
            case 0: {
                DropdownTextView dropdown = (DropdownTextView) this.target;
                DropdownPopup pop = dropdown.popup;
                Object item;
                // A negative position takes the popup list's selected item instead, or null when
                // the popup is not showing.
                if (position < 0) {
                    item = !pop.window.isShowing() ? null : pop.listView.getSelectedItem();
                } else {
                    item = dropdown.getAdapter().getItem(position);
                }
                dropdown.setText(DropdownTextView.selectionText(dropdown, item), false);
                AdapterView.OnItemClickListener listener = dropdown.getOnItemClickListener();
                if (listener != null) {
                    View targetView = view;
                    int targetPos = position;
                    long targetId = id;
                    // With no view or a negative position, the view, position and id all come from
                    // the popup list's selection, and a closed popup gives null, -1 and
                    // Long.MIN_VALUE.
                    if (targetView == null || position < 0) {
                        targetView = !pop.window.isShowing() ? null : pop.listView.getSelectedView();
                        targetPos = !pop.window.isShowing() ? -1 : pop.listView.getSelectedItemPosition();
                        targetId = !pop.window.isShowing() ? Long.MIN_VALUE : pop.listView.getSelectedItemId();
                    }
                    listener.onItemClick(pop.listView, targetView, targetPos, targetId);
                }
                pop.dismiss();
                return;
            }
            case 1: {
                SpinnerPopup popup = (SpinnerPopup) this.target;
                AdapterView masterSpinner = popup.spinner;
                masterSpinner.setSelection(position);
                // performItemClick runs only when a listener is set, and it uses the adapter's id
                // for the position.
                if (masterSpinner.getOnItemClickListener() != null) {
                    masterSpinner.performItemClick(view, position, popup.adapter.getItemId(position));
                }
                popup.dismiss();
                return;
            }
            default:
                ((AutoCompleteTextView) ((SearchView) this.target).findViewById(androidx.appcompat.R.id.search_src_text)).getOnItemClickListener().onItemClick(parent, view, position, id);
                return;
        }
    }
}
