/*
 * Checks AlertDialogBuilder against MaterialAlertDialogBuilder under the app theme. Its insets
 * must equal the Material start and top inset dimensions, and its shape background must share the
 * Material fill color. A dialog it creates must wrap its window background in an InsetDrawable and
 * show the added button's text in the positive slot.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.galrizo.normal.R;

@RunWith(RobolectricTestRunner.class)
public class AlertDialogBuilderTest {
    @Test
    public void dialogGetsTheShapeBackgroundInsetAsMaterialsBuilderDoes() {
        // Wrapping the application in AppTheme gives both builders the same theme to resolve their
        // attributes from, so their backgrounds can be compared.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        MaterialAlertDialogBuilder material = new MaterialAlertDialogBuilder(context);
        int start = context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start);
        int top = context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top);
        // Left and right both take the start inset, and top and bottom both take the top inset, so
        // the expected Rect is symmetric.
        assertEquals(new Rect(start, top, start, top), builder.insets);
        assertEquals(((MaterialShapeDrawable) material.getBackground()).getFillColor(), builder.backgroundDrawable.getFillColor());

        builder.addButton("OK", null);
        AlertDialog dialog = builder.create();
        assertTrue(dialog.getWindow().getDecorView().getBackground() instanceof InsetDrawable);
        // The dialog has to be shown before getButton is called, because AlertDialog creates its
        // buttons only when it is shown.
        dialog.show();
        assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }
}
