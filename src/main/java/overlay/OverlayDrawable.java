package overlay;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.badge.BadgeDrawable;

/** Material's BadgeDrawable drawn over an anchor view. */
public final class OverlayDrawable {
    public final BadgeDrawable badge;

    public OverlayDrawable(Context context) {
        this.badge = BadgeDrawable.create(context);
    }

    public void setBounds(Rect bounds) {
        badge.setBounds(bounds);
    }

    /** Places the badge at the anchor's corner, within parent if one is given. */
    public void drawOn(View anchor, FrameLayout parent) {
        badge.updateBadgeCoordinates(anchor, parent);
    }
}
