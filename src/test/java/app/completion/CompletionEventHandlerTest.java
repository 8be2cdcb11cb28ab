package app.completion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import android.view.View;
import android.view.ViewGroup;

import events.EditorChangeEvent;
import events.EditorEventType;

import io.github.rosemoe.sora.widget.CodeEditor;
import io.github.rosemoe.sora.widget.component.DefaultCompletionLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import text.TextPosition;

@RunWith(RobolectricTestRunner.class)
public class CompletionEventHandlerTest {
    @Test
    public void eventsMoveTheCompletionState() {
        CodeEditor editor = new CodeEditor(RuntimeEnvironment.getApplication());
        BackupStateSwitchMap state = new BackupStateSwitchMap(editor, new DefaultCompletionLayout(), new CompletionAdapter() {
            public int getItemHeight() {
                return 10;
            }

            protected View getView(int position, View convertView, ViewGroup parent, boolean selected) {
                return new View(parent.getContext());
            }
        });

        // The first insertion only records where typing started.
        TextPosition typed = new TextPosition(2, 5);
        new CompletionEventHandler(state, 4).onEvent(new EditorChangeEvent(1, typed, false), null);
        assertNotSame(typed, state.anchor);
        assertEquals(5, state.anchor.column);

        state.setSelecting(true);
        new CompletionEventHandler(state, 2).onEvent(new EditorEventType(1), null);
        assertFalse(state.selecting);

        // Release: the window is no longer visible.
        new CompletionEventHandler(state, 5).onEvent(null, null);
        assertFalse(state.visible);
        assertFalse(state.popupWindow.isShowing());
    }
}
