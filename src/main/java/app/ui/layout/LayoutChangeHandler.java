/*
 * Serves two kinds of layout-change work through one listener class, chosen by kind. Kind 0 casts
 * target to a CarouselLayoutManager and, when the view's size changes, posts main-thread work for
 * it. Any other kind casts target to a PopupLayout. For a popup, the overlay is redrawn over a
 * visible anchor, and the content view can grow to cover the resized container plus its margins.
 */
package app.ui.layout;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.MainThreadWork;

import com.google.android.material.carousel.CarouselLayoutManager;

import overlay.OverlayDrawable;

import popup.PopupLayout;

public final class LayoutChangeHandler implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    /**
     * target must match kind (a CarouselLayoutManager for 0, a PopupLayout otherwise), or
     * onLayoutChange throws ClassCastException on its cast.
     */
    public LayoutChangeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 0:
                onCarouselLayoutChange((CarouselLayoutManager) this.target, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            default:
                onPopupLayoutChange((PopupLayout) this.target, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
        }
    }

    private static final void onCarouselLayoutChange(CarouselLayoutManager manager, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // only react when the size actually changed
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            // Posting runs the work after the current layout pass instead of inside the listener
            // callback.
            view.post(new MainThreadWork(22, manager));
        }
    }

    private static final void onPopupLayoutChange(PopupLayout layout, View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        updatePopupLayout(layout, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
    }

    private static final void updatePopupLayout(PopupLayout layout, View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        OverlayDrawable overlayDrawable;
        View contentView = layout.contentView;
        View anchorView = layout.anchorView;
        // Visibility 0 is View.VISIBLE; a hidden anchor or a missing overlay skips the redraw but
        // the resizing below still runs.
        if (anchorView.getVisibility() == 0 && (overlayDrawable = layout.overlay) != null) {
            Rect rect = new Rect();
            anchorView.getDrawingRect(rect);
            overlayDrawable.setBounds(rect);
            overlayDrawable.drawOn(anchorView, null);
        }
        FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams) layout.container.getLayoutParams();
        int newWidth = right - left;
        int newHeight = bottom - top;
        // size the content needs to cover the container including its margins
        int targetWidth = newWidth + containerParams.rightMargin + containerParams.leftMargin;
        int targetHeight = newHeight + containerParams.topMargin + containerParams.bottomMargin;
        // Content is resized only when widthMode is 1 and width is -2; otherwise the method stops
        // after the overlay step.
        if (layout.widthMode == 1 && layout.width == -2) {
            FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
            int changed = 0;
            if (layout.width == -2 && contentView.getMeasuredWidth() != targetWidth) {
                // Width is at least targetWidth and otherwise the smaller of maxWidth and the
                // layout's width less both paddings. Example: target 216, layout 400, padding 20
                // and maxWidth 300 give max(216, min(300, 360)) = 300.
                contentParams.width = Math.max(targetWidth, Math.min(layout.maxWidth, layout.getMeasuredWidth() - (layout.horizontalPadding * 2)));
                changed = 1;
            }
            // Height only grows: content already taller than the target keeps its height.
            if (contentView.getMeasuredHeight() < targetHeight) {
                contentParams.height = targetHeight;
                changed = 1;
            }
            // setLayoutParams requests a new layout, so it is called only on a real change;
            // calling it on every callback would keep retriggering this listener.
            if (changed != 0) {
                contentView.setLayoutParams(contentParams);
            }
        }
    }
}
