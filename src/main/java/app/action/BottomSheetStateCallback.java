/*
 * Bottom sheet callback whose behaviour is picked by the type fixed at construction. For type 0,
 * each time the sheet expands it swaps the background for a MaterialShapeDrawable built from a
 * custom shape style, and copies the fill, tint, elevation and stroke from the current one. For
 * every other type it cancels the target dialog once the sheet is hidden. Slide events do nothing
 * for any type.
 */
package app.action;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import me.galrizo.normal.R;

/**
 * Behaviour is chosen by type. For type 0 the target must be a bottom sheet fragment, and
 * for any other type a BottomSheetDialog, or the casts throw.
 */
public final class BottomSheetStateCallback extends BottomSheetCallback {

public BottomSheetStateCallback(final int index, final Object obj) {
    super();
    type=index;
    target=obj;
}

private final void clearView(final View view) {
}

private final void resetView(final View view) {
}

public final Object target;
// 0: reshapes the sheet of a bottom sheet fragment, otherwise cancels a BottomSheetDialog
public final int type;

@Override
public final void onSlide(final View view, final float slideOffset) {
    // Every type returns without acting, so sliding has no effect.
    switch (type){
        default: return;
        case 1: return;
    }
}

@Override
public final void onStateChanged(final View bottomSheet, final int newState) {
    MaterialShapeDrawable currentBackground;
    switch (type){
        case 0: {
            // expanded: swap in a background with the custom shape, keeping the current colours and elevation
            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                Fragment fragment=(Fragment)target;
                // The base shape resource is 0, so the corners come only from the overlay style
                // passed as the third argument.
                ShapeAppearanceModel shapeAppearanceModel =
                        ShapeAppearanceModel.builder(
                                fragment.getContext(), 0, R.style.CustomShapeAppearanceBottomSheetDialog).build();
                // The sheet's background must already be a MaterialShapeDrawable; any other
                // drawable throws ClassCastException here, and a null one throws on the first
                // getter below.
                currentBackground = (MaterialShapeDrawable) bottomSheet.getBackground();

                MaterialShapeDrawable newMaterialShapeDrawable = new MaterialShapeDrawable(shapeAppearanceModel);
                // This reads the theme's elevation overlay settings, so that setElevation below
                // tints the surface as the replaced drawable did.
                newMaterialShapeDrawable.initializeElevationOverlay(fragment.getContext());
                newMaterialShapeDrawable.setFillColor(currentBackground.getFillColor());
                newMaterialShapeDrawable.setTintList(currentBackground.getTintList());
                newMaterialShapeDrawable.setElevation(currentBackground.getElevation());
                newMaterialShapeDrawable.setStrokeWidth(currentBackground.getStrokeWidth());
                newMaterialShapeDrawable.invalidateSelf();
                newMaterialShapeDrawable.setStrokeColor(currentBackground.getStrokeColor());
                // This runs on every change to expanded, so each expansion builds a fresh drawable
                // from the previous one.
                bottomSheet.setBackground(newMaterialShapeDrawable);
            }
            return;
        }
        default:{
            // hidden
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                var dialog=(BottomSheetDialog)this.target;
                // cancel, unlike dismiss, also runs the dialog's cancel listener.
                dialog.cancel();
            }
            return;
        }
    }

}
}
