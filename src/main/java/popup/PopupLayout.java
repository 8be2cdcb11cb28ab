package popup;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import overlay.OverlayDrawable;

/**
 * An item laid out around an anchor (its icon): container holds the anchor, contentView is the
 * indicator drawn behind it, overlay the badge over it. widthMode 1 with width WRAP_CONTENT lets the
 * indicator follow the container, up to maxWidth less horizontalPadding on each side.
 */
public class PopupLayout extends FrameLayout {
    public View contentView;
    public View anchorView;
    public View container;
    public OverlayDrawable overlay;
    public int widthMode;
    public int width;
    public int maxWidth;
    public int horizontalPadding;

    public PopupLayout(Context context) {
        super(context);
    }
}
