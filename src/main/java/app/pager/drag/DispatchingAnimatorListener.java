/*
 * Routes Animator callbacks by the type code to the object in target, casting it to the class that
 * code expects. Type 0 begins and ends a ViewPager2 fake drag. Type 1 dismisses a PopupWindow at
 * the end, and type 2 calls DismissCallback.dismiss(false). Any other type sets an AnimatedHost
 * controller's animating flag while running and clears it, releasing its holder, on end or cancel.
 */
package app.pager.drag;

import android.animation.Animator;
import android.view.View;
import android.widget.PopupWindow;

import androidx.viewpager2.widget.ViewPager2;

import app.popup.anim.MultiTypeHolder;


import app.popup.AnimatedHost;
import app.popup.DismissCallback;

import app.popup.anim.AnimationController;

public final class DispatchingAnimatorListener implements Animator.AnimatorListener {

    public final int type;
    public final Object target;

    /**
     * The view argument is not stored; this constructor always selects type 3, the AnimatedHost
     * branch.
     */
    public DispatchingAnimatorListener(final AnimatedHost host, final View view) {
        this.type = 3;
        this.target = host;
    }

    public DispatchingAnimatorListener(final int type, final Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationCancel(final Animator animator) {
        // Cancel is ignored for types 0 to 2.
        switch (type) {

            case 0:
            case 1:
            case 2:
                return;

            default:
                ((AnimatedHost) target).controller.animating = false;
                // The holder is optional; a null holder is skipped.
                MultiTypeHolder holder1 = ((AnimatedHost) target).controller.holder;
                if (holder1 != null) {
                    holder1.release();
                }
                return;
        }
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        switch (type) {

            case 0:
                // Ends the fake drag of MainActivity.animatePager: the pager settles on a page.
                ((ViewPager2) target).endFakeDrag();
                return;

            case 1:
                ((PopupWindow) target).dismiss();
                return;

            case 2:
                DismissCallback callback = (DismissCallback) target;
                // The false argument is passed unchanged to the callback.
                callback.dismiss(false);
                return;

            default:
                final AnimationController animationController = ((AnimatedHost) target).controller;
                animationController.animating = false;
                MultiTypeHolder holder0 = animationController.holder;
                if (holder0 != null) {
                    holder0.release();
                }
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(final Animator animator) {
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
        switch (type) {

            case 0:
                // Starts the fake drag that the animator's updates move by.
                ((ViewPager2) target).beginFakeDrag();
                return;

            case 1:
            case 2:
                return;

            default:
                ((AnimatedHost) target).controller.animating = true;
                return;
        }
    }
}
