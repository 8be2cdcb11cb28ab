package layout;

/** rememberLayoutPolicy is columnMeasurePolicy(Top, Start). */
public final class ColumnFactory {
    private ColumnFactory() {
    }

    public static AlignmentType rememberLayoutPolicy(int changed, runtime.Composer composer) {
        return new AlignmentType(c0.u6e6u6d6u6dc.ۦۖ۫(changed, composer).real);
    }
}
