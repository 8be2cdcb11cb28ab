/*
 * Builds a horizontal, vertically centred row: an icon, then a description taking the spare width,
 * then a time. The getters hand out the three views for callers to fill.
 */
package app.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.hook.util.HookUtils;

/** A row of an icon, a description and a time. */
public final class TimeItemView extends LinearLayout {
    private final AppCompatImageView icon;
    private final AppCompatTextView desc;
    private final AppCompatTextView time;

    public TimeItemView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) HookUtils.dpToPx(16);
        // pad / 2 is integer division, so with an odd pixel count the top and bottom padding drop
        // the half pixel.
        setPadding(pad, pad / 2, pad, pad / 2);
        icon = new AppCompatImageView(context);
        desc = new AppCompatTextView(context);
        time = new AppCompatTextView(context);
        desc.setPadding(pad, 0, pad, 0);
        addView(icon);
        // Width 0 with weight 1 gives the description whatever width the icon and the time leave
        // after measuring at their own size.
        addView(desc, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(time);
    }

    public AppCompatImageView getIcon() {
        return icon;
    }

    public AppCompatTextView getDesc() {
        return desc;
    }

    public AppCompatTextView getTime() {
        return time;
    }
}
