/*
 * Shows a message popup at the top of the screen. show builds a MessageFrame with bold text,
 * dismisses any popup still held in the static popupWindow, and hands the frame to showPopup.
 * showPopup displays the frame and springs it into place. Only the latest popup is tracked.
 */
package app.config.io;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import app.action.DismissClickListener;
import app.hook.util.HookUtils;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

public abstract class ToastUtil {
   public static PopupWindow popupWindow;
   public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

   public static void showPopup(MessageFrame contentView, View view) {
      // The popup is full width and content height over a transparent background. Being
      // unfocusable, it does not take input focus from the activity.
      PopupWindow window = new PopupWindow(contentView, -1, -2);
      window.setBackgroundDrawable(new ColorDrawable(0));
      window.setOutsideTouchable(false);
      window.setFocusable(false);
      popupWindow = window;
      // Gravity 48 places it at the top of the screen, offset 0,0.
      window.showAtLocation(view == null ? contentView : view, 48, 0, 0);
      SpringForce spring = new SpringForce();
      // A damping ratio of 0.2 is well below 1, so the frame overshoots and bounces before
      // settling.
      spring.setDampingRatio(0.2F);
      spring.setStiffness(200.0F);
      Context context = contentView.getContext();
      int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
      // Springs to just below the status bar
      float finalPosition = -((identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : 0)
              - HookUtils.dp(8.0F));
      SpringAnimation animation = new SpringAnimation(contentView, SpringAnimation.TRANSLATION_Y);
      spring.setFinalPosition(finalPosition);
      animation.setSpring(spring);
      PopupSpringListener listener = new PopupSpringListener(contentView, window);
      animation.addUpdateListener(listener);

      animation.start();
   }

   public static void show(Activity activity, CharSequence message) {
      MessageFrame root = new MessageFrame(activity);
      MessageCard card = root.card;
      card.label.setText(message);
      card.label.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
      root.setOnClickListener(new DismissClickListener(3));
      PopupWindow window = popupWindow;
      if (window != null) {
         window.dismiss();
      }

      popupWindow = null;
      showPopup(root, null);
   }
}
