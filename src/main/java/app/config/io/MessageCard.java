/*
 * A Material card holding a single TextView label, coloured from a theme attribute. onLayout
 * re-positions the label so it sits centered in the card.
 */
package app.config.io;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import app.hook.util.HookUtils;
import app.util2.CommonUtilsKt;

import me.galrizo.normal.R;

public final class MessageCard extends MaterialCardView {
   public final TextView label;

   public MessageCard(Context context) {
      super(context);
      TextView textView = new TextView(context);
      ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(-1, -2);
      // Margins are 16dp left, 4dp top, 8dp right and 4dp bottom; the width fills the parent and
      // the height wraps the text.
      lp.setMargins((int)HookUtils.dp(16), (int)HookUtils.dp(4), (int)HookUtils.dp(8), (int)HookUtils.dp(4));
      textView.setLayoutParams(lp);
      textView.setTextSize(16.0F);
      // Text beyond six lines is cut with an ellipsis at the end.
      textView.setMaxLines(6);
      textView.setTextColor(CommonUtilsKt.resolveColor(context, R.attr.colorOnSurfaceVariant));
      textView.setEllipsize(TextUtils.TruncateAt.END);
      this.addView(textView);
      this.label = textView;
   }

   // Centers the label inside the card
   @Override
   public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);
      int w = this.label.getMeasuredWidth();
      int h = this.label.getMeasuredHeight();
      int vw = this.getMeasuredWidth();
      int vh = this.getMeasuredHeight();
      // Centering uses the measured sizes: a 300x100 card with a 200x40 label places it at x=50,
      // y=30, and the label's margins play no part.
      int x = (vw - w) / 2;
      int y = (vh - h) / 2;
      this.label.layout(x, y, x + this.label.getMeasuredWidth(), y + this.label.getMeasuredHeight());
   }
}
