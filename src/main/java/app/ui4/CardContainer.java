/*
 * Material card that holds one ContentView, padded on every side by HookUtils.dp(5). Callers get
 * that view through a public field and a getter, so they add their content to it rather than to
 * the card.
 */
package app.ui4;

import android.content.Context;

import com.google.android.material.card.MaterialCardView;

import app.hook.util.HookUtils;

public final class CardContainer extends MaterialCardView {
    public final ContentView containerView;

    public CardContainer(Context context) {
        super(context);

        ContentView contentView = new ContentView(context);
        contentView.setPadding(
                (int) HookUtils.dp(5),
                (int) HookUtils.dp(5),
                (int) HookUtils.dp(5),
                (int) HookUtils.dp(5));
        containerView = contentView;

        addView(containerView);
    }

    public final ContentView getContainerView() {
        return containerView;
    }
}
