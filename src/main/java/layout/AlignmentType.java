package layout;

/** A Column's MeasurePolicy under another name. */
public final class AlignmentType extends c0.LayoutPolicy {
    public AlignmentType(androidx.compose.ui.layout.MeasurePolicy real) {
        super(real);
    }
}
