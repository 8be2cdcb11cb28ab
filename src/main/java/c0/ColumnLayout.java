package c0;

/** columnPolicy is columnMeasurePolicy(Top, Start). */
public final class ColumnLayout {
    private ColumnLayout() {
    }

    public static ColumnPolicy columnPolicy(int changed, s0.u6e6u6d6u6dc composer) {
        return new ColumnPolicy(u6e6u6d6u6dc.ۦۖ۫(changed, composer).real);
    }
}
