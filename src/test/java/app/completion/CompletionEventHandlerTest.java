/*
 * Robolectric tests for CompletionEventHandler, built around a BackupStateSwitchMap from state()
 * with a different number for each event passed in. The first test feeds a change event, an
 * event-type event and a null event, and checks the anchor, selecting and visible state they
 * leave. The second attaches two items, shows the popup and moves the selection with arrow keys.
 */
package app.completion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import android.view.View;
import android.view.ViewGroup;

import events.EditorChangeEvent;
import events.EditorEventType;
import events.EditorKeyEvent;

import io.github.rosemoe.sora.lang.completion.SimpleCompletionItem;

import io.github.rosemoe.sora.widget.CodeEditor;
import io.github.rosemoe.sora.widget.component.DefaultCompletionLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import text.TextPosition;

@RunWith(RobolectricTestRunner.class)
public class CompletionEventHandlerTest {
    /**
     * The adapter reports a fixed item height of 10 and returns a blank View for each row. That is
     * enough for the popup to hold items without real row layouts.
     */
    private static BackupStateSwitchMap state(CodeEditor editor) {
        return new BackupStateSwitchMap(editor, new DefaultCompletionLayout(), new CompletionAdapter() {
            public int getItemHeight() {
                return 10;
            }

            protected View getView(int position, View convertView, ViewGroup parent, boolean selected) {
                return new View(parent.getContext());
            }
        });
    }

    @Test
    public void eventsMoveTheCompletionState() {
        CodeEditor editor = new CodeEditor(RuntimeEnvironment.getApplication());
        BackupStateSwitchMap state = state(editor);

        // The first insertion only records where typing started.
        TextPosition typed = new TextPosition(2, 5);
        new CompletionEventHandler(state, 4).onEvent(new EditorChangeEvent(1, typed, false), null);
        // The anchor is a separate object from the event's position, yet it holds the same column.
        assertNotSame(typed, state.anchor);
        assertEquals(5, state.anchor.column);

        // selecting is set first, which shows that the next event is what clears it.
        state.setSelecting(true);
        new CompletionEventHandler(state, 2).onEvent(new EditorEventType(1, 0, 0), null);
        assertFalse(state.selecting);

        // Release: the window is no longer visible.
        new CompletionEventHandler(state, 5).onEvent(null, null);
        assertFalse(state.visible);
        assertFalse(state.popupWindow.isShowing());
    }

    @Test
    public void arrowKeysMoveTheSelection() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The editor is placed in a real activity's content view, so showAtLocation has a window
        // to show the popup over.
        CodeEditor editor = new CodeEditor(activity);
        activity.setContentView(editor);
        BackupStateSwitchMap state = state(editor);
        // Two items give indexes 0 and 1 for the arrow keys to move between.
        state.adapter.attachValues(state.loader, List.of(new SimpleCompletionItem("a", 0, "a"), new SimpleCompletionItem("b", 0, "b")));
        state.popupWindow.showAtLocation(editor, 0, 0, 0);
        CompletionEventHandler keys = new CompletionEventHandler(state, 3);

        EditorKeyEvent down = new EditorKeyEvent(2, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        keys.onEvent(down, null);
        // DOWN moves the selection from 0 to 1 and marks the event handled through result. UP then
        // moves it back to 0.
        assertEquals(1, state.selectedIndex);
        assertTrue(down.result);
        keys.onEvent(new EditorKeyEvent(2, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP)), null);
        assertEquals(0, state.selectedIndex);
    }
}
