package app.ui;

import androidx.appcompat.app.ActionBar;

import com.google.android.material.carousel.CarouselLayoutManager;

import me.galriZo.feature.main.ui.MainActivity;
import me.galrizo.normal.R;

/**
 * Work posted to the main thread; kind selects what runs.
 */
public final class MainThreadWork implements Runnable {
    public final int kind;
    public final Object target;

    public MainThreadWork(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 26: {
                // Shows in the main screen's toolbar whether the module is active in the framework.
                MainActivity activity = (MainActivity) target;
                ActionBar actionBar = activity.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setSubtitle(activity.isModuleLive() ? R.string.main_module_active : R.string.main_module_inactive);
                }
                return;
            }
            case 22:
                // The carousel's size changed: its keylines are worked out anew.
                ((CarouselLayoutManager) target).notifyItemSizeChanged();
                return;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
