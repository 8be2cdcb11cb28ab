/*
 * Builds a vertical layout with, from top to bottom, a title text, an indeterminate linear
 * progress bar and a RecyclerView list. The bar and the list are exposed so callers can work with
 * them.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.hook.util.HookUtils;

import theme.ThemedContext;

import me.galrizo.normal.R;

import layout.MarginParams;

public final class ProgressListView extends LinearLayoutCompat {

    public final RecyclerView listView;
    public final LinearProgressIndicator progressBar;

    public ProgressListView(Context context) {
        super(context);

        AppCompatTextView titleView = new AppCompatTextView(new ThemedContext(context, R.style.text_view_title));
        // In these layout params -2 is WRAP_CONTENT and -1 is MATCH_PARENT, so the title wraps its
        // text while the list fills both width and height.
        ViewGroup.MarginLayoutParams marginParams = new MarginParams(-2, -2);
        marginParams.setMarginStart((int) HookUtils.dpToPx(16));
        titleView.setLayoutParams(marginParams);
        titleView.setText(context.getString(R.string.backup_restore_backup));
        titleView.setTextColor(context.getResources().getColor(R.color.normal_text_color));
        RecyclerView recyclerView = new RecyclerView(context);
        LinearLayout.LayoutParams marginParams2 = new MarginParams(-1, -1);
        marginParams2.topMargin = (int) HookUtils.dpToPx(5);
        recyclerView.setLayoutParams(marginParams2);
        recyclerView.setVerticalScrollBarEnabled(false);
        // Bottom padding with clipToPadding off lets rows scroll into the padded area, so the last
        // row can clear the bottom edge.
        recyclerView.setPadding(0, 0, 0, (int) HookUtils.dpToPx(20));
        recyclerView.setClipToPadding(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        listView = recyclerView;
        LinearProgressIndicator linearProgressIndicator = new LinearProgressIndicator(context);
        MarginParams marginParams3 = new MarginParams(-1, -2);
        marginParams3.setMarginStart((int) HookUtils.dpToPx(16));
        marginParams3.setMarginEnd((int) HookUtils.dpToPx(16));
        marginParams3.topMargin = (int) HookUtils.dpToPx(5);
        linearProgressIndicator.setLayoutParams(marginParams3);
        // Indeterminate mode animates without a progress value.
        linearProgressIndicator.setIndeterminate(true);
        progressBar = linearProgressIndicator;
        // The order of these calls fixes the on-screen order, because the orientation set below is
        // vertical (1).
        addView(titleView);
        addView(progressBar);
        addView(listView);
        setPadding(0, (int) HookUtils.dpToPx(20), 0, (int) HookUtils.dpToPx(5));
        setOrientation(1);
    }

    /**
     * Returns the list, which has a LinearLayoutManager but no adapter set here.
     */
    public final RecyclerView getListView() {
        return listView;
    }

    public final LinearProgressIndicator getProgressBar() {
        return progressBar;
    }
}
