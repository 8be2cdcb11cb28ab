package app.pager.drag;

import android.animation.Animator;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.completion.MultiTypeHolder;

import app.pager.state.PagerDragState;
import app.pager.state.PagerStateController;
import app.pager.state.ScrollValues;

import app.popup.AnimatedHost;
import app.popup.DismissCallback;

import app.popup.anim.AnimationController;

/**
 * The type selects the target's class: 0 is a ViewPager2, 1 a PopupWindow, 2 a DismissCallback,
 * and any other value an AnimatedHost.
 */
public final class DispatchingAnimatorListener implements Animator.AnimatorListener {

    public final int type;
    public final Object target;

    /**
     * Always type 3, so the AnimatedHost branches handle this listener.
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
        switch (type) {

            case 0:
            case 1:
            case 2:
                return;

            // Cancel leaves the host as a normal end does: the animating flag is cleared and any
            // held holder is released.
            default:
                ((AnimatedHost) target).controller.animating = false;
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
                final PagerDragState dragState = ((ViewPager2) target).ۦۗۡ;
                final PagerStateController controller = dragState.stateController;
                // Nothing happens unless a drag is pending.
                if (controller.pendingDrag) {
                    if (controller.state != 1
                            || controller.pendingDrag) {
                        controller.pendingDrag = false;
                        controller.updateScrollValues();
                        final ScrollValues values = controller.scrollValues;
                        // Offset 0 means the pager rests exactly on a page. The position is
                        // committed and the state returns to 0. Otherwise state 2 is set and the
                        // pager keeps moving.
                        if (values.offset == 0) {
                            final int target = values.position;
                            if (target != controller.currentItem) {
                                controller.setCurrentItem(target);
                            }
                            controller.setState(0);
                            controller.finishDrag();
                        } else {
                            controller.setState(2);
                        }
                    }
                    final VelocityTracker tracker = dragState.velocityTracker;
                    // 1000 gives pixels per second, capped at the scaled maximum fling velocity.
                    tracker.computeCurrentVelocity(1000, dragState.maxFlingVelocity);
                    final int xVelocity = (int) tracker.getXVelocity();
                    final int yVelocity = (int) tracker.getYVelocity();
                    final RecyclerView recyclerView = dragState.recyclerView;
                    // When this call returns false, the pager is scrolled by the computed
                    // two-value distance. A zero distance skips the scroll.
                    if (!recyclerView.ۦۗ۠(xVelocity, yVelocity,
                            recyclerView.ۦۙ۬, recyclerView.ۦۙۥ)) {
                        final ViewPager2 viewPager2 = dragState.viewPager;
                        final View view = viewPager2.ۦۗ۫.ۥۡ۬ۥ(viewPager2.ۦۖ۟);
                        if (view != null) {
                            final int[] outDistance = viewPager2.ۦۗ۫
                                    .ۦۖ۫(viewPager2.ۦۖ۟, view);
                            if (outDistance[0] != 0 || outDistance[1] != 0) {
                                viewPager2.ۦۖۗ.ۦۙۨ(
                                        outDistance[0], outDistance[1], false);
                            }
                        }
                    }
                }
                return;

            case 1:
                ((PopupWindow) target).dismiss();
                return;

            case 2:
                DismissCallback callback = (DismissCallback) target;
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
                ViewPager2 pager2 = (ViewPager2) target;
                final PagerDragState dragState = pager2.ۦۗۡ;
                final PagerStateController controller = dragState.stateController;
                // Setup is skipped while state is 1, so the existing tracker and down time are
                // kept.
                if (controller.state != 1) {
                    dragState.startX = 0;
                    dragState.startY = 0;
                    dragState.downTime = SystemClock.uptimeMillis();
                    final VelocityTracker tracker = dragState.velocityTracker;
                    // The tracker is created once and cleared on reuse. The max fling velocity is
                    // read only when the tracker is created.
                    if (tracker == null) {
                        dragState.velocityTracker = VelocityTracker.obtain();
                        final ViewConfiguration configuration = ViewConfiguration
                                .get(dragState.viewPager.getContext());
                        dragState.maxFlingVelocity = configuration
                                .getScaledMaximumFlingVelocity();
                    } else {
                        tracker.clear();
                    }
                    controller.targetState = 4;
                    controller.setDragging(true);
                    if (controller.state != 0) {
                        dragState.recyclerView.ۦۙ۠();
                    }
                    // A synthetic ACTION_DOWN at (0, 0) seeds the tracker, so later velocity is
                    // measured from this start. Obtained events are pooled, so it is recycled once
                    // recorded.
                    final MotionEvent event = MotionEvent.obtain(
                            dragState.downTime, dragState.downTime,
                            MotionEvent.ACTION_DOWN, 0, 0, 0);
                    dragState.velocityTracker.addMovement(event);
                    event.recycle();
                }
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
