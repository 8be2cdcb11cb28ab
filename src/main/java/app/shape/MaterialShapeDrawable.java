/*
 * Extends Material's MaterialShapeDrawable so the current shape appearance model is readable
 * through the public drawableState field, wrapped as a ShapeAppearance that can start a
 * ShapeAppearanceBuilder. The constructor seeds it from the model the superclass built from the
 * attributes, and setShapeAppearanceModel replaces it after the superclass takes each new model.
 */
package app.shape;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Material's MaterialShapeDrawable, with its state's shape appearance readable as a field.
 */
public class MaterialShapeDrawable extends com.google.android.material.shape.MaterialShapeDrawable {
    public final DrawableState drawableState = new DrawableState();

    public MaterialShapeDrawable(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        drawableState.shapeAppearanceModel = new ShapeAppearance(getShapeAppearanceModel());
    }

    @Override
    public void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel) {
        super.setShapeAppearanceModel(shapeAppearanceModel);
        drawableState.shapeAppearanceModel = new ShapeAppearance(shapeAppearanceModel);
    }

    public static final class DrawableState {
        public ShapeAppearance shapeAppearanceModel;
    }

    /** A shape appearance model, copied into a builder by toBuilder. */
    public static final class ShapeAppearance {
        public final ShapeAppearanceModel model;

        ShapeAppearance(ShapeAppearanceModel model) {
            this.model = model;
        }

        /**
         * Each call returns a new builder; this appearance changes only when the built model is
         * passed to setShapeAppearanceModel.
         */
        public ShapeAppearanceBuilder toBuilder() {
            return new ShapeAppearanceBuilder(model);
        }
    }
}
