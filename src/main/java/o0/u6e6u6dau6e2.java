package o0;

import androidx.compose.material3.Typography;

/** The text styles the compiled parts read from the theme: ۦۖ۠ a title style. */
public final class u6e6u6dau6e2 {
    public final ops.u6e6u6d7u6d7 ۦۖ۠;

    public u6e6u6dau6e2(Typography typography) {
        this.ۦۖ۠ = new ops.u6e6u6d7u6d7(typography.getTitleLarge());
    }
}
