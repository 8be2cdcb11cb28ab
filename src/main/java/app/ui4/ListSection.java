/*
 * Vertical section that stacks a styled title, an indeterminate linear progress bar and a
 * RecyclerView, in the order of the addView calls. The list and the progress bar are public and
 * have getters. Nothing here sets an adapter or changes the progress bar's visibility, so callers
 * do both.
 */
package app.ui4;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.hook.util.HookUtils;

import android.view.ContextThemeWrapper;

import me.galrizo.normal.R;

import androidx.appcompat.widget.LinearLayoutCompat.LayoutParams;

public final class ListSection extends LinearLayoutCompat {
    public final RecyclerView listView;
    public final LinearProgressIndicator progressBar;

    public ListSection(Context context) {
        super(context);

        // The ContextThemeWrapper applies the text_view_title style to this view only. The colour
        // set below overrides any colour that the style gives.
        AppCompatTextView tempTitle = new AppCompatTextView(new ContextThemeWrapper(context, R.style.text_view_title));
        LayoutParams layoutParams = new LayoutParams(-2, -2);
        layoutParams.setMarginStart((int) HookUtils.dp(16));
        tempTitle.setLayoutParams(layoutParams);
        tempTitle.setText(context.getString(R.string.config_label_collection));
        tempTitle.setTextColor(context.getResources().getColor(R.color.normal_text_color));

        RecyclerView tempListView = new RecyclerView(context);
        LinearLayout.LayoutParams layoutParams1 = new LayoutParams(-1, -1);
        layoutParams1.topMargin = (int) HookUtils.dp(5);
        tempListView.setLayoutParams(layoutParams1);
        tempListView.setVerticalScrollBarEnabled(false);
        // Bottom padding with clipToPadding off lets items scroll through the padding area. The
        // last item can then rise clear of the bottom edge instead of being cut off at it.
        tempListView.setPadding(0, 0, 0, (int) HookUtils.dp(20));
        tempListView.setClipToPadding(false);
        // A LinearLayoutManager built with only a context lays its items out vertically.
        tempListView.setLayoutManager(new LinearLayoutManager(context));
        this.listView = tempListView;

        LinearProgressIndicator tempProgressIndicator = new LinearProgressIndicator(context);
        LayoutParams tempLayoutParams = new LayoutParams(-1, -2);
        tempLayoutParams.setMarginStart((int) HookUtils.dp(16));
        tempLayoutParams.setMarginEnd((int) HookUtils.dp(16));
        tempLayoutParams.topMargin = (int) HookUtils.dp(5);
        tempProgressIndicator.setLayoutParams(tempLayoutParams);
        // Indeterminate, so it animates without needing a progress value.
        tempProgressIndicator.setIndeterminate(true);
        this.progressBar = tempProgressIndicator;

        addView(tempTitle);
        addView(progressBar);
        addView(listView);
        setPadding(0, (int) HookUtils.dp(20), 0, (int) HookUtils.dp(5));
        setOrientation(LinearLayoutCompat.VERTICAL);
    }

    public final RecyclerView getListView() {
        return listView;
    }

    public final LinearProgressIndicator getProgressBar() {
        return progressBar;
    }
}
