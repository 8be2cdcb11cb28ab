package c0;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangement: ۦۖ۫ is Start, ۦۖ۠ is End. */
public final class u6e6u6d6u6e1 {
    public static final u6e5u6e1u6ecu6e5 ۦۖ۫ = new u6e5u6e1u6ecu6e5(Arrangement.INSTANCE.getStart());
    public static final u6e5u6e1u6ecu6e5 ۦۖ۠ = new u6e5u6e1u6ecu6e5(Arrangement.INSTANCE.getEnd());

    private u6e6u6d6u6e1() {
    }
}
