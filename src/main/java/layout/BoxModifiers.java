package layout;

/** A Row's MeasurePolicy under another name. */
public final class BoxModifiers extends c0.u6e6u6d6u6d7 {
    public BoxModifiers(androidx.compose.ui.layout.MeasurePolicy real) {
        super(real);
    }
}
