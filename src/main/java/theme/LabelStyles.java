package theme;

import androidx.compose.material3.Typography;

/** Material 3's Typography under another name. */
public final class LabelStyles {
    public final Typography real;

    public LabelStyles(Typography real) {
        this.real = real;
    }
}
