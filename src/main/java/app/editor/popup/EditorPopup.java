/*
 * Places a PopupWindow over a CodeEditor from an anchor point and size that callers keep in the
 * public fields, given in editor coordinates. updatePosition subtracts a scroll offset and may
 * clip the box to the editor's bounds. It then converts the box to window coordinates and either
 * moves the showing window or shows it. hasFeature reads single-bit flags from features. The
 * constructor also subscribes a PopupRefreshListener to the editor's scroll events.
 */
package app.editor.popup;

import android.view.Gravity;
import android.widget.PopupWindow;

import app.dispatch.PopupRefreshListener;
import io.github.rosemoe.sora.event.ScrollEvent;
import app.logging.Logger;

import io.github.rosemoe.sora.widget.CodeEditor;

/**
 * 基于PopupWindow，实现的悬浮窗组件
 */
public abstract class EditorPopup {

    public final CodeEditor editor;
    public final PopupWindow window;
    public final int features;
    public final CodeEditor anchor;
    public final boolean attached;
    public final int[] location = new int[2];
    /**
     * anchorX/anchorY and width/height must be set before updatePosition; fallbackOffsetX/Y
     * replace the editor's scroll offset when feature bit 1 is absent.
     */
    public int width, height, anchorX, anchorY, fallbackOffsetX, fallbackOffsetY;

    public EditorPopup(CodeEditor editor, int features) {
        this.editor = editor;
        this.features = features;
        this.anchor = editor;
        this.window = new PopupWindow();
        // Elevation is 8 dp, scaled by the editor's own dp unit.
        this.window.setElevation(8 * editor.getDpUnit());
        editor.subscribeEvent(
                ScrollEvent.class,
                new PopupRefreshListener(14, this));
        this.attached = true;
    }

    public void dismiss() {
        if (window.isShowing()) {
            window.dismiss();
        }
    }

    public final void updatePosition(boolean hasLayout) {
        // With hasLayout false, only a popup that is already showing is repositioned; a hidden one
        // is left alone.
        if (hasLayout || window.isShowing()) {

            // Feature bit 1: the anchor position is relative to the editor's scroll offset
            final boolean isDependent = hasFeature(1);

            int spanCursorPointerX =
                    anchorX - (isDependent ? editor.getOffsetX() : fallbackOffsetX);
            int spanCursorPointerY =
                    anchorY - (isDependent ? editor.getOffsetY() : fallbackOffsetY);
            int spanCursorPointerRight =
                    spanCursorPointerX + width;
            int spanCursorPointerBottom =
                    spanCursorPointerY + height;

            // Without feature bit 2 the popup is clipped to the editor bounds
            if (!hasFeature(2)) {
                // Example: editor width 500, left edge 450 and width 100 give a right edge of 550,
                // clamped to 500, so rw becomes 50.
                spanCursorPointerX = Math.max(0,
                        Math.min(spanCursorPointerX, editor.getWidth()));

                spanCursorPointerRight = Math.max(0,
                        Math.min(spanCursorPointerRight, editor.getWidth()));

                spanCursorPointerY = Math.max(0,
                        Math.min(spanCursorPointerY, editor.getHeight()));

                spanCursorPointerBottom = Math.max(0,
                        Math.min(spanCursorPointerBottom, editor.getHeight()));

                // If clipping leaves an empty box, the popup is dismissed. Example: top -200 and
                // height 100 clamp both edges to 0.
                if (spanCursorPointerY >= spanCursorPointerBottom
                        || spanCursorPointerX >= spanCursorPointerRight) {
                    dismiss();
                    return;
                }
            }


            // Offsets are editor-relative, but showAtLocation and update take window coordinates,
            // so the editor's window position is added.
            editor.getLocationInWindow(location);


            int rw = spanCursorPointerRight - spanCursorPointerX;
            int rh = spanCursorPointerBottom - spanCursorPointerY;


            spanCursorPointerX += location[0];
            spanCursorPointerY += location[1];


            if (window.isShowing()) {
                window.update(spanCursorPointerX,
                        spanCursorPointerY, rw, rh);
            } else if (hasLayout) {
                window.setHeight(rh);
                window.setWidth(rw);
                window.showAtLocation(anchor,
                        Gravity.TOP | Gravity.START,
                        spanCursorPointerX,
                        spanCursorPointerY);
            }
        }
    }

    public final boolean hasFeature(int feature) {
        // Zero or multi-bit values such as 3 are rejected with an error log and report false.
        if (Integer.bitCount(feature) != 1) {
            Logger.error("Not a valid feature integer");
            return false;
        }
        return (feature & features) != 0;
    }
}
