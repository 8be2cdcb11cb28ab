/*
 * Builds a horizontal row in code: a square icon, followed by a vertical column of three text
 * views that takes the remaining width.
 */
package widget;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.hook.util.HookUtils;

/**
 * An app row's content: the icon on the start side, then label, package name and info stacked.
 */
public final class ContainerView extends LinearLayout {
    public final AppCompatImageView icon;
    public final AppCompatTextView label;
    public final AppCompatTextView packageName;
    public final AppCompatTextView info;

    public ContainerView(Context context) {
        super(context);
        // The icon is 48 dp square, converted to pixels by HookUtils.dp and truncated to an int.
        int size = (int) HookUtils.dp(48);
        icon = new AppCompatImageView(context);
        LayoutParams iconParams = new LayoutParams(size, size);
        // A 10 dp end margin separates the icon from the text column and mirrors in right-to-left
        // layouts.
        iconParams.setMarginEnd((int) HookUtils.dp(10));
        addView(icon, iconParams);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        label = new AppCompatTextView(context);
        // Only the label gets a size, 16 sp. The other two text views keep the theme's default.
        label.setTextSize(16f);
        packageName = new AppCompatTextView(context);
        info = new AppCompatTextView(context);
        column.addView(label);
        column.addView(packageName);
        column.addView(info);
        // A width of 0 with weight 1 lets the column take all the width left after the icon.
        addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }
}
