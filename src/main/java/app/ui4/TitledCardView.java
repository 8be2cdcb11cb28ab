/*
 * Builds a MaterialCardView that holds a single centered 15sp title text. It uses 10 dp content
 * padding, 5 dp side and top margins, 3 dp elevation and a 5 dp corner radius. The title is
 * reached through getTitle.
 */
package app.ui4;

import static android.util.TypedValue.COMPLEX_UNIT_SP;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

import app.hook.util.HookUtils;

import app.util2.CommonUtilsKt;

public final class TitledCardView extends MaterialCardView {
    public final AppCompatTextView title;

    public TitledCardView(final Context context) {
        super(context);

        title = new AppCompatTextView(context);
        FrameLayout.LayoutParams params0 = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        title.setLayoutParams(params0);
        title.setTextSize(COMPLEX_UNIT_SP, 15f);
        title.setGravity(Gravity.CENTER);
        // The title is the card's only child.
        addView(title);

        int pad = (int) HookUtils.dpToPx(10);
        setContentPadding(pad, pad, pad, pad);
        setStrokeWidth(0);
        // The stroke color comes from the theme's colorPrimary but draws nothing while the stroke
        // width stays 0.
        setStrokeColor(CommonUtilsKt.resolveColor(context, android.R.attr.colorPrimary));

        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Left, top and right margins are 5 dp; the bottom margin is 0.
        params.setMargins(
                (int) HookUtils.dpToPx(5),
                (int) HookUtils.dpToPx(5),
                (int) HookUtils.dpToPx(5),
                0
        );
        setLayoutParams(params);
        setCardElevation(HookUtils.dpToPx(3f));
        setRadius(HookUtils.dpToPx(5f));
    }

    public final AppCompatTextView getTitle() {
        return title;
    }
}
