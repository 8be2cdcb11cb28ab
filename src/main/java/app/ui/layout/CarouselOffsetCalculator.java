/*
 * Computes a horizontal start offset for a carousel: mode 0 gives 0, and any other mode gives the
 * layout manager's width in right-to-left layout and 0 otherwise.
 */
package app.ui.layout;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselOffsetCalculator {
    public CarouselLayoutManager manager;
    public final int kind;
    public int mode;

    public CarouselOffsetCalculator(CarouselLayoutManager manager, int mode) {
        // Derives kind from mode: mode 1 gives kind 0, any other mode gives kind 1.
        this(mode == 1 ? 0 : 1);
        this.mode = mode;
        this.manager = manager;
    }

    /**
     * Leaves manager null and mode 0, so offset() returns 0 without touching the manager.
     */
    public CarouselOffsetCalculator(int kind) {
        this.kind = kind;
    }

    public final int offset() {
        switch (this.mode) {
            case 0:
                return 0;
            default:
                CarouselLayoutManager manager = this.manager;
                if (manager.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    return manager.getWidth();
                }
                return 0;
        }
    }
}
