/*
 * Runs under Robolectric and forces the Lazy held in the state field of ViewAutofillDelegate for
 * both constructors: given the view alone, it must give the view context's input method service,
 * and given a second null argument, a BaseInputConnection.
 */
package view.compat;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import kotlin.Lazy;

@RunWith(RobolectricTestRunner.class)
public class ViewAutofillDelegateTest {
    private final View view = new View(RuntimeEnvironment.getApplication());

    @Test
    public void inputMethodManagerOfTheView() {
        Object imm = ((Lazy) new ViewAutofillDelegate(view).state).getValue();
        // assertSame checks identity, so the lazy value must be the very service object the
        // context returns, not merely an equal one.
        assertSame(view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE), imm);
    }

    @Test
    public void textInputGetsAnInputConnectionToTheView() {
        Object connection = ((Lazy) new ViewAutofillDelegate(view, null).state).getValue();
        assertTrue(connection instanceof BaseInputConnection);
    }
}
