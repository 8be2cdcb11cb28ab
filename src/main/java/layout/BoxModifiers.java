package layout;

/** A Row's MeasurePolicy under another name. */
public final class BoxModifiers extends c0.LayoutPolicy {
    public BoxModifiers(androidx.compose.ui.layout.MeasurePolicy real) {
        super(real);
    }
}
