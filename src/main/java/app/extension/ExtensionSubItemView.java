/*
 * A vertical two-line row built in code, with the title above the description. The getters expose
 * both text views so callers set their text and style.
 */
package app.extension;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.hook.util.HookUtils;

/** A row leading to a sub-page: its title over its description. */
public final class ExtensionSubItemView extends LinearLayout {
    private final AppCompatTextView title;
    private final AppCompatTextView desc;

    public ExtensionSubItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // The vertical padding is half of the side padding: at density 2, 16dp gives 32px on the
        // sides and 16px at top and bottom.
        int pad = (int) HookUtils.dpToPx(16);
        setPadding(pad, pad / 2, pad, pad / 2);
        title = new AppCompatTextView(context);
        desc = new AppCompatTextView(context);
        // Added first, so the title sits above the description.
        addView(title);
        addView(desc);
    }

    public AppCompatTextView getTitle() {
        return title;
    }

    public AppCompatTextView getDesc() {
        return desc;
    }
}
