/*
 * Runs on each frame of a spring animation and asks the popup window to update itself, so the
 * window keeps up with its moving card.
 */
package app.config.io;

import android.view.View;
import android.widget.PopupWindow;

import androidx.dynamicanimation.animation.DynamicAnimation;

/**
 * Keeps the message popup laid out while its card springs into place.
 */
public final class PopupSpringListener implements DynamicAnimation.OnAnimationUpdateListener {
   public final View contentView;
   public final PopupWindow window;

   public PopupSpringListener(View contentView, PopupWindow window) {
      this.contentView = contentView;
      this.window = window;
   }

   @Override
   public void onAnimationUpdate(DynamicAnimation animation, float value, float velocity) {
      // Frames that arrive after the popup is dismissed are skipped.
      if (window.isShowing()) {
         window.update();
      }
   }
}
