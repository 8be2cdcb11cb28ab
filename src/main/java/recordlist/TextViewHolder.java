/*
 * Keeps the row's text view, which is also its item view, for binding text.
 */
package recordlist;

import androidx.appcompat.widget.AppCompatTextView;

import recycler.BaseViewHolder;

public final class TextViewHolder extends BaseViewHolder {
    public final AppCompatTextView textView;

    public TextViewHolder(AppCompatTextView textView) {
        super(textView);
        this.textView = textView;
    }
}
