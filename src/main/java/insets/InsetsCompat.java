package insets;

import androidx.core.view.WindowInsetsCompat;

/** WindowInsetsCompat as the insets listeners get it; impl is the insets themselves. */
public final class InsetsCompat extends WindowInsetsCompat {
    public final WindowInsetsCompat impl = this;

    public InsetsCompat(WindowInsetsCompat insets) {
        super(insets);
    }
}
