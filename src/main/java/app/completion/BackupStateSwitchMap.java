package app.completion;

import android.widget.ListView;
import android.widget.PopupWindow;

import io.github.rosemoe.sora.widget.CodeEditor;
import io.github.rosemoe.sora.widget.component.CompletionLayout;
import io.github.rosemoe.sora.widget.component.EditorAutoCompletion;

import text.TextPosition;

/**
 * The state of an editor's completion window (sora's EditorAutoCompletion): its popup and list,
 * the selected item, whether it is visible and selecting, and the position typing started at.
 */
public class BackupStateSwitchMap {
    public final CodeEditor editor;
    public final EditorAutoCompletion loader;
    public final PopupWindow popupWindow;
    public final CompletionLayout layout;
    public final ListHolder listHolder;
    public final CompletionAdapter adapter;
    public boolean visible = true;
    public boolean selecting;
    public int selectedIndex;
    public TextPosition anchor;

    public BackupStateSwitchMap(CodeEditor editor, CompletionLayout layout, CompletionAdapter adapter) {
        this.editor = editor;
        this.loader = editor.getComponent(EditorAutoCompletion.class);
        loader.setLayout(layout);
        loader.setAdapter(adapter);
        this.adapter = adapter;
        this.popupWindow = loader.getPopup();
        this.layout = layout;
        this.listHolder = new ListHolder((ListView) layout.getCompletionList());
    }

    /** Cancels the completion and closes the window. */
    public void hide() {
        loader.hide();
    }

    /** Closes the window. */
    public void dismiss() {
        loader.dismiss();
    }

    public void setSelecting(boolean selecting) {
        this.selecting = selecting;
    }

    /** Asks the language for completions at the cursor again. */
    public void refresh() {
        loader.requireCompletion();
    }

    /** Applies the item at index. */
    public void select(int index) {
        loader.select(index);
    }

    public static final class ListHolder {
        public final ListView listView;

        public ListHolder(ListView listView) {
            this.listView = listView;
        }
    }
}
