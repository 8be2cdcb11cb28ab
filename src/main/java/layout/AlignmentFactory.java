package layout;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangements: VERTICAL is Top, HORIZONTAL is End. */
public final class AlignmentFactory {
    public static final VerticalArrangement VERTICAL = new VerticalArrangement(Arrangement.INSTANCE.getTop());
    public static final c0.HorizontalArrangement HORIZONTAL = c0.Arrangements.END;

    private AlignmentFactory() {
    }
}
