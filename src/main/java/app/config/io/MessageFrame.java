/*
 * A FrameLayout wrapping one MessageCard, which ToastUtil fills with message text and shows in a
 * popup.
 */
package app.config.io;

import android.content.Context;
import android.widget.FrameLayout;

import app.hook.util.HookUtils;
import app.util2.CommonUtilsKt;

import me.galrizo.normal.R;

public final class MessageFrame extends FrameLayout {
   public final MessageCard card;

   public MessageFrame(Context context) {
      super(context);
      MessageCard messageCard = new MessageCard(context);
      LayoutParams lp = new LayoutParams(-2, -2);
      // Gravity 1 centres the wrap-content card horizontally, and the 32dp top margin pushes it
      // down from the frame's top edge.
      lp.gravity = 1;
      lp.setMargins((int)HookUtils.dp(16), (int)HookUtils.dp(32), (int)HookUtils.dp(16), (int)HookUtils.dp(8));
      messageCard.setLayoutParams(lp);
      messageCard.setFitsSystemWindows(true);
      messageCard.setStrokeWidth(0);
      messageCard.setElevation(HookUtils.dp(5.0F));
      // A 48dp minimum height keeps a short message from producing a thin card.
      messageCard.setMinimumHeight((int)HookUtils.dp(48));
      messageCard.setCardBackgroundColor(CommonUtilsKt.resolveColor(context, R.attr.colorSurfaceVariant));
      this.addView(messageCard);
      this.card = messageCard;
   }
}
