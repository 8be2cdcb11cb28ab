/*
 * Builds one row of a record list: a RecordContainer that takes the spare width, then a padded
 * mark text and a delete icon. The row sets its own layout params with 4 dp margins on each side,
 * and the getters expose the three parts for a list to bind.
 */
package recordview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.hook.util.HookUtils;

/**
 * A record row: the {@link RecordContainer}, then the mark text button (empty, so not shown, until
 * a list sets its text) and the delete icon.
 */
public class RecordItemLayout extends LinearLayout {
    private final RecordContainer container;
    private final AppCompatTextView mark;
    private final AppCompatImageView delete;

    public RecordItemLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int margin = (int) HookUtils.dp(4f);
        // RecyclerView.LayoutParams because the row is placed in a RecyclerView; it fills the
        // list's width and wraps its height.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, margin, margin, margin);
        setLayoutParams(params);
        container = new RecordContainer(context);
        // Marks the container long-clickable, so a long-press handler a list sets on it can fire.
        container.setLongClickable(true);
        // Width 0 with weight 1 lets the container take the width the mark and delete views leave.
        addView(container, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        int pad = (int) HookUtils.dp(8f);
        mark = new AppCompatTextView(context);
        mark.setPadding(pad, pad, pad, pad);
        addView(mark);
        delete = new AppCompatImageView(context);
        delete.setImageResource(android.R.drawable.ic_menu_delete);
        delete.setPadding(pad, pad, pad, pad);
        addView(delete);
    }

    public RecordContainer getContainer() {
        return container;
    }

    public AppCompatTextView getMark() {
        return mark;
    }

    public AppCompatImageView getDelete() {
        return delete;
    }
}
