package layout;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangements: VERTICAL is Top, HORIZONTAL is End. */
public final class AlignmentFactory {
    public static final VerticalArrangement VERTICAL = new VerticalArrangement(Arrangement.INSTANCE.getTop());
    public static final c0.u6e5u6e1u6ecu6e5 HORIZONTAL = c0.u6e6u6d6u6e1.ۦۖ۠;

    private AlignmentFactory() {
    }
}
