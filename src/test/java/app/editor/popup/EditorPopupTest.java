/*
 * Drives an empty anonymous EditorPopup on a 400 by 300 CodeEditor. With a width of 100 and its
 * anchor 20 px left of the editor, the popup shows with its width cut to 80. After the anchor
 * moves to 500, a user-drag scroll event from the editor dismisses it.
 */
package app.editor.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import io.github.rosemoe.sora.event.ScrollEvent;
import io.github.rosemoe.sora.widget.CodeEditor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditorPopupTest {
    @Test
    public void popupIsClippedToTheEditorAndDismissedOutsideIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CodeEditor editor = new CodeEditor(activity);
        activity.setContentView(editor, new FrameLayout.LayoutParams(400, 300));
        // layout is called by hand so the editor has its 400 by 300 bounds before the popup is
        // clipped against them.
        editor.layout(0, 0, 400, 300);
        EditorPopup popup = new EditorPopup(editor, 0) {
        };
        popup.window.setContentView(new View(activity));
        assertFalse(popup.hasFeature(3));

        popup.width = 100;
        popup.height = 50;
        popup.anchorX = -20;
        popup.updatePosition(true);
        assertTrue(popup.window.isShowing());
        // 80 is the 100 px width minus the 20 px that lie left of the editor's x = 0.
        assertEquals(80, popup.window.getWidth());

        // Scrolling moves it along; placed beyond the editor it closes.
        popup.anchorX = 500;
        // The scroll event reaches the popup through the editor's event dispatch and makes it
        // reposition. At x = 500 the popup lies wholly right of the 400 px editor, so it closes.
        editor.dispatchEvent(new ScrollEvent(editor, 0, 0, 0, 0, ScrollEvent.CAUSE_USER_DRAG));
        assertFalse(popup.window.isShowing());
    }
}
