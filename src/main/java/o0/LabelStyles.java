package o0;

import androidx.compose.material3.Typography;

/** The text styles the member list reads from the theme: labelStyle (labelLarge). */
public final class LabelStyles {
    public final ops.TextAppearance labelStyle;

    public LabelStyles(Typography typography) {
        this.labelStyle = new ops.TextAppearance(typography.getLabelLarge());
    }
}
