/*
 * Builds Material-styled alert dialogs on top of BaseDialogBuilder. The constructor wraps the
 * caller's context in the alert dialog theme overlay and reads background insets and color from
 * the alertDialogStyle attributes. It then prepares a MaterialShapeDrawable, using the platform
 * dialog corner radius on API 28 and above. create() places that drawable, inset by
 * layout-direction-aware insets, behind the dialog window and gives the same insets to a
 * DialogTouchListener. Because setButton is overridden to clear the button, addButton and
 * setButtonText are the routes that set one.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import app.builder.BaseDialogBuilder;

import app.styleable.MaterialAlertDialogStyleable;

import com.google.android.material.resources.MaterialAttributes;

import com.google.android.material.shape.AbsoluteCornerSize;
import app.shape.MaterialShapeDrawable;
import app.shape.ShapeAppearanceBuilder;

import androidx.appcompat.app.AlertDialog;
import app.alert.DialogParams;

import app.listener.DialogTextListener;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import androidx.appcompat.view.ContextThemeWrapper;

import me.galrizo.normal.R;

import oc.Logger;

import app.theming.DisplayUtils;

public final class AlertDialogBuilder extends BaseDialogBuilder {
    public final MaterialShapeDrawable backgroundDrawable;
    public final Rect insets;

    /**
     * Resolves the themed context and theme id before the superclass is built, then reads all
     * styling from the themed context held by DialogParams. It ends with backgroundDrawable set,
     * or fails when the theme has no colorSurface.
     */
    public AlertDialogBuilder(Context context) {
        super(createThemedContext(context), getMaterialAlertDialogThemeResId(context));
        Context themedContext = ((DialogParams) alertController).context;
        Resources.Theme theme = themedContext.getTheme();
        DisplayUtils.validateStyle(themedContext, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        int[] attributes = MaterialAlertDialogStyleable.ALERT_DIALOG_STYLEABLE;
        DisplayUtils.validateStyleable(themedContext, null, attributes, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents, new int[0]);
        TypedArray typedArray = themedContext.obtainStyledAttributes(null, attributes, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        // Each inset falls back to its mtrl dimension when the style leaves it unset. Styleable
        // indexes 2, 3, 1 and 0 are read as start, top, end and bottom.
        int backgroundInsetStart = typedArray.getDimensionPixelSize(2, themedContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start));
        int backgroundInsetTop = typedArray.getDimensionPixelSize(3, themedContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));
        int backgroundInsetEnd = typedArray.getDimensionPixelSize(1, themedContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));
        int backgroundInsetBottom = typedArray.getDimensionPixelSize(0, themedContext.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));
        // Recycled as soon as the insets are read; the color is read later through a second
        // TypedArray.
        typedArray.recycle();
        boolean isRtlLocale = themedContext.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        // Start and end map to left and right by layout direction. With start 24 px and end 16 px,
        // LTR gives Rect(24, top, 16, bottom) and RTL gives Rect(16, top, 24, bottom).
        int bound = isRtlLocale ? backgroundInsetEnd : backgroundInsetStart;
        int top = backgroundInsetTop;
        int right = isRtlLocale ? backgroundInsetStart : backgroundInsetEnd;
        int bottom = backgroundInsetBottom;
        insets = new Rect(bound, top, right, bottom);
        String className = AlertDialogBuilder.class.getCanonicalName();
        TypedValue colorSurface = MaterialAttributes.resolve(themedContext, R.attr.colorSurface);
        if (colorSurface != null) {
            int resourceId = colorSurface.resourceId;
            // A colorSurface that refers to a resource is looked up as a color; otherwise its
            // inline data is used as the color.
            int defaultFillColor = resourceId != 0 ? themedContext.getColor(resourceId) : colorSurface.data;
            TypedArray a2 = themedContext.obtainStyledAttributes(null, attributes, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
            // Index 4 of the styleable overrides the fill color, with the surface color as the
            // default.
            int backgroundColor = a2.getColor(4, defaultFillColor);
            a2.recycle();
            MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(themedContext, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
            materialShapeDrawable.initializeElevationOverlay(themedContext);
            materialShapeDrawable.setFillColor(ColorStateList.valueOf(backgroundColor));
            // On API 28 and above, a dialogCornerRadius that resolves to a non-negative dimension
            // replaces all four corners with that absolute size. Earlier versions keep the
            // drawable's styled shape.
            if (Build.VERSION.SDK_INT >= 28) {
                TypedValue tv = new TypedValue();
                theme.resolveAttribute(android.R.attr.dialogCornerRadius, tv, true);
                DisplayMetrics metrics = ((DialogParams) alertController).context.getResources().getDisplayMetrics();
                float dialogCornerRadius = tv.getDimension(metrics);
                if (tv.type == TypedValue.TYPE_DIMENSION && dialogCornerRadius >= 0.0f) {
                    ShapeAppearanceBuilder shapeAppearanceBuilder = materialShapeDrawable.drawableState.shapeAppearanceModel.toBuilder();
                    shapeAppearanceBuilder.topLeftCorner = new AbsoluteCornerSize(dialogCornerRadius);
                    shapeAppearanceBuilder.topRightCorner = new AbsoluteCornerSize(dialogCornerRadius);
                    shapeAppearanceBuilder.bottomLeftCorner = new AbsoluteCornerSize(dialogCornerRadius);
                    shapeAppearanceBuilder.bottomRightCorner = new AbsoluteCornerSize(dialogCornerRadius);
                    materialShapeDrawable.setShapeAppearanceModel(shapeAppearanceBuilder.build());
                }
            }
            backgroundDrawable = materialShapeDrawable;
            return;
        }
        // Without colorSurface the constructor logs the class name and the attribute's resource
        // name. Then throw null raises a NullPointerException, so no builder is returned.
        Object[] formatArgs = {className, themedContext.getResources().getResourceName(R.attr.colorSurface)};
        Logger.logError("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", formatArgs);
        throw null;
    }

    /**
     * Wraps the context in the Material theme overlay for alertDialogStyle. It adds a
     * ContextThemeWrapper only when materialAlertDialogTheme resolves to a non-zero id.
     */
    private static Context createThemedContext(Context context) {
        TypedValue materialThemeOverlay = MaterialAttributes.resolve(context, R.attr.materialAlertDialogTheme);
        int materialThemeOverlayId = materialThemeOverlay == null ? 0 : materialThemeOverlay.data;
        Context themedContext = MaterialThemeOverlay.wrap(context, null, R.attr.alertDialogStyle, R.style.MaterialAlertDialog_MaterialComponents);
        return materialThemeOverlayId != 0 ? new ContextThemeWrapper(themedContext, materialThemeOverlayId) : themedContext;
    }

    /**
     * Returns the materialAlertDialogTheme value, or 0 when the theme lacks that attribute.
     */
    private static int getMaterialAlertDialogThemeResId(Context context) {
        TypedValue materialAlertDialogTheme = MaterialAttributes.resolve(context, R.attr.materialAlertDialogTheme);
        return materialAlertDialogTheme == null ? 0 : materialAlertDialogTheme.data;
    }

    /**
     * Calls the superclass directly, because this class's setButton override discards its
     * arguments.
     */
    public final void addButton(String text, DialogInterface.OnClickListener onClickListener) {
        super.setButton(text, onClickListener);
    }

    @Override
    public final AlertDialog create() {
        AlertDialog dialog = super.create();
        Window window = dialog.getWindow();
        View decorView = window.getDecorView();
        MaterialShapeDrawable materialShapeDrawable = backgroundDrawable;
        if (materialShapeDrawable != null) {
            // Copies the decor view's elevation onto the background shape so it matches the dialog
            // window.
            materialShapeDrawable.setElevation(decorView.getElevation());
        }
        // The resolved insets shrink the shape inside the window background, and the touch
        // listener receives the same insets.
        Drawable dialogBackground = new InsetDrawable(materialShapeDrawable, insets.left, insets.top, insets.right, insets.bottom);
        window.setBackgroundDrawable(dialogBackground);
        decorView.setOnTouchListener(new DialogTouchListener(dialog, insets));
        return dialog;
    }

    public final void setButtonText(String str, DialogTextListener dialogTextListener) {
        DialogParams alertParams = (DialogParams) alertController;
        // Stores the text and listener directly on DialogParams instead of going through
        // setButton.
        alertParams.buttonText = str;
        alertParams.buttonListener = dialogTextListener;
    }

    // Ignores the given text and listener and clears the button instead.
    @Override
    public final void setButton(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        super.setButton(null, null);
    }
}
