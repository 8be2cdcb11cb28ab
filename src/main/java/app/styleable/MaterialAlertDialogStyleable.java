package app.styleable;

/** Material's MaterialAlertDialog styleable: 0 insetBottom, 1 insetEnd, 2 insetStart, 3 insetTop, 4 backgroundTint. */
public final class MaterialAlertDialogStyleable {
    public static final int[] ALERT_DIALOG_STYLEABLE = com.google.android.material.R.styleable.MaterialAlertDialog;

    private MaterialAlertDialogStyleable() {
    }
}
