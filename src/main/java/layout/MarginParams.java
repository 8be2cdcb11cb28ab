package layout;

import android.widget.LinearLayout;

/** LinearLayout's layout params (width, height) with margins. */
public class MarginParams extends LinearLayout.LayoutParams {
    public MarginParams(int width, int height) {
        super(width, height);
    }
}
