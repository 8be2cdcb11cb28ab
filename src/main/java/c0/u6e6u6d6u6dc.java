package c0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;

/** Column's measure policy: ۦۖ۫ is columnMeasurePolicy(Top, Start). */
public final class u6e6u6d6u6dc {
    private u6e6u6d6u6dc() {
    }

    public static u6e6u6d6u6d7 ۦۖ۫(int changed, s0.u6e6u6d6u6dc composer) {
        return new u6e6u6d6u6d7(ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                Alignment.Companion.getStart(), composer.real, changed));
    }
}
