package r0;

import androidx.compose.ui.text.TextStyle;

import ops.KeyedObject;

/** Compose's default TextStyle (TextStyle.Default) as KeyedObject. */
public final class TaskWrapper {
    public static final KeyedObject DEFAULT = new KeyedObject(TextStyle.Companion.getDefault());

    private TaskWrapper() {
    }
}
