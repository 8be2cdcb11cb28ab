package app.completion;

import io.github.rosemoe.sora.widget.component.EditorCompletionAdapter;

/** sora's adapter of the completion list. */
public abstract class CompletionAdapter extends EditorCompletionAdapter {
}
