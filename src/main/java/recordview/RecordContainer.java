/*
 * Builds the clickable body of a record row in code: a 40 dp square icon, a column with a 16 sp
 * title above a description cut to three lines, and a tip text at the end. The getters hand out
 * the child views so a list can fill them.
 */
package recordview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.hook.util.HookUtils;

/**
 * The tappable part of a record row: icon, title over description, and a tip at the end.
 */
public class RecordContainer extends LinearLayout {
    private final AppCompatImageView icon;
    private final AppCompatTextView title;
    private final AppCompatTextView desc;
    private final AppCompatTextView tip;

    public RecordContainer(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The cast to int drops any fraction of the value dp returns; the same pad is used around
        // the row and on both sides of the text column.
        int pad = (int) HookUtils.dp(8f);
        setPadding(pad, pad, pad, pad);
        int size = (int) HookUtils.dp(40f);
        icon = new AppCompatImageView(context);
        addView(icon, new LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding(pad, 0, pad, 0);
        title = new AppCompatTextView(context);
        title.setTextSize(16f);
        desc = new AppCompatTextView(context);
        desc.setMaxLines(3);
        texts.addView(title);
        texts.addView(desc);
        // Width 0 with weight 1 gives the text column all the width the icon and tip leave, so a
        // long title wraps instead of pushing the tip off the row.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        tip = new AppCompatTextView(context);
        addView(tip);
    }

    public AppCompatImageView getIcon() {
        return icon;
    }

    public AppCompatTextView getTitle() {
        return title;
    }

    public AppCompatTextView getDesc() {
        return desc;
    }

    public AppCompatTextView getTip() {
        return tip;
    }
}
