package app.ui4;

import android.content.Context;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.hook.util.HookUtils;

/**
 * One app row: icon, app name above package name, and a check box at the end. The row handles
 * clicks, so the check box itself takes none.
 */
public final class ContentView extends LinearLayout {
    public final AppCompatImageView icon;
    public final AppCompatTextView appName;
    public final AppCompatTextView packageName;
    public final CheckBox checkBox;

    public ContentView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        int iconSize = (int) HookUtils.dp(40);
        icon = new AppCompatImageView(context);
        addView(icon, new LayoutParams(iconSize, iconSize));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding((int) HookUtils.dp(10), 0, 0, 0);
        appName = new AppCompatTextView(context);
        appName.setTextSize(16f);
        texts.addView(appName);
        packageName = new AppCompatTextView(context);
        texts.addView(packageName);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        checkBox = new AppCompatCheckBox(context);
        checkBox.setClickable(false);
        checkBox.setFocusable(false);
        addView(checkBox);
    }

    public AppCompatImageView getIcon() {
        return icon;
    }

    public AppCompatTextView getAppName() {
        return appName;
    }

    public AppCompatTextView getPackageName() {
        return packageName;
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }
}
