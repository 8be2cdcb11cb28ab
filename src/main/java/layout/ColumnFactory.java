package layout;

/** rememberLayoutPolicy is columnMeasurePolicy(Top, Start). */
public final class ColumnFactory {
    private ColumnFactory() {
    }

    public static AlignmentType rememberLayoutPolicy(int changed, runtime.Composer composer) {
        return new AlignmentType(c0.ColumnLayout.columnPolicy(changed, composer).real);
    }
}
