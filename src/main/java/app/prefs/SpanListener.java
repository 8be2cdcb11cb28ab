/*
 * Turns sora-editor's ContentListener callbacks into methods that take the text as a SpanSource,
 * forwarding each with the same positions. The casts assume registration through
 * SpanSource.addListener; on any other Content they throw ClassCastException.
 */
package app.prefs;

import io.github.rosemoe.sora.text.Content;
import io.github.rosemoe.sora.text.ContentListener;

/** A listener to a SpanSource's edits (sora-editor's ContentListener, in lines and columns). */
public interface SpanListener extends ContentListener {
    void onSpanDelete(SpanSource source, int startLine, int startColumn, int endLine, int endColumn, StringBuilder deleted);

    void onSpanInsert(SpanSource source, int startLine, int startColumn, int endLine, int endColumn, CharSequence inserted);

    void onAttached(SpanSource source);

    @Override
    default void beforeReplace(Content content) {
        onAttached((SpanSource) content);
    }

    @Override
    default void afterInsert(Content content, int startLine, int startColumn, int endLine, int endColumn, CharSequence inserted) {
        onSpanInsert((SpanSource) content, startLine, startColumn, endLine, endColumn, inserted);
    }

    @Override
    default void afterDelete(Content content, int startLine, int startColumn, int endLine, int endColumn, CharSequence deleted) {
        // The deleted text is copied into a fresh StringBuilder on each call, so the listener can
        // keep or change it apart from the sequence the editor passed.
        onSpanDelete((SpanSource) content, startLine, startColumn, endLine, endColumn, new StringBuilder(deleted));
    }
}
