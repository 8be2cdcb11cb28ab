/*
 * Copies a ShapeAppearanceModel into its builder and exposes the four corner sizes as fields,
 * seeded from the model, that callers may replace. build sets all four on the builder and returns
 * a new model; other properties, such as corner treatments and edges, keep what the copied builder
 * holds.
 */
package app.shape;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

/** Material's ShapeAppearanceModel.Builder, with the four corner sizes as fields. */
public final class ShapeAppearanceBuilder {
    public final ShapeAppearanceModel.Builder builder;
    public CornerSize topLeftCorner;
    public CornerSize topRightCorner;
    public CornerSize bottomLeftCorner;
    public CornerSize bottomRightCorner;

    public ShapeAppearanceBuilder(ShapeAppearanceModel model) {
        this.builder = model.toBuilder();
        this.topLeftCorner = model.getTopLeftCornerSize();
        this.topRightCorner = model.getTopRightCornerSize();
        this.bottomLeftCorner = model.getBottomLeftCornerSize();
        this.bottomRightCorner = model.getBottomRightCornerSize();
    }

    public ShapeAppearanceModel build() {
        return builder.setTopLeftCornerSize(topLeftCorner).setTopRightCornerSize(topRightCorner)
                .setBottomLeftCornerSize(bottomLeftCorner).setBottomRightCornerSize(bottomRightCorner).build();
    }
}
