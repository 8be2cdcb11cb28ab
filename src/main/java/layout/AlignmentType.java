package layout;

/** A Column's MeasurePolicy under another name. */
public final class AlignmentType extends c0.u6e6u6d6u6d7 {
    public AlignmentType(androidx.compose.ui.layout.MeasurePolicy real) {
        super(real);
    }
}
