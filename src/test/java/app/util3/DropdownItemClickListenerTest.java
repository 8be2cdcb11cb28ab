/*
 * Checks under Robolectric that a click on popup row 2, delivered through
 * DropdownItemClickListener, moves the spinner's selection to 2. The spinner and the popup share
 * one three-item adapter, so position 2 names "c" in both.
 */
package app.util3;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import app.widget.SpinnerPopup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DropdownItemClickListenerTest {
    @Test
    public void spinnerDropDownClickSelectsTheItem() {
        Context context = RuntimeEnvironment.getApplication();
        Spinner spinner = new Spinner(context);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new String[]{"a", "b", "c"});
        spinner.setAdapter(adapter);
        SpinnerPopup popup = new SpinnerPopup(context, spinner);
        popup.setAdapter(adapter);
        // The parent and view passed in are null, so the listener can rely only on the position
        // and id to make this pass.
        new DropdownItemClickListener(1, popup).onItemClick(null, null, 2, 2);
        assertEquals(2, spinner.getSelectedItemPosition());
    }
}
