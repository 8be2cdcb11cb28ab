/*
 * A padded row holding a Material text field with a clear-text end icon. The TextInputEditText
 * sits inside a TextInputLayout, which is the only child of this group. onMeasure gives that
 * layout the row's width minus the start and end padding. onLayout places it at the start and top
 * padding.
 */
package app.ui4;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.hook.util.HookUtils;

import id.CardViewGroup;

public final class InputRow extends CardViewGroup {
    public final TextInputEditText editText;
    public final TextInputLayout textInputLayout;

    public InputRow(Context context) {
        super(context, null);
        TextInputEditText tempInput = new TextInputEditText(context);
        // With its background cleared, the edit text draws nothing behind itself and only the
        // TextInputLayout's decoration shows.
        tempInput.setBackground(null);
        tempInput.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        this.editText = tempInput;

        TextInputLayout tempInputLayout = new TextInputLayout(context);
        tempInputLayout.setEndIconMode(TextInputLayout.END_ICON_CLEAR_TEXT);
        tempInputLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        this.textInputLayout = tempInputLayout;

        setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        // The edit text goes into the input layout before that layout is added to this row.
        tempInputLayout.addView(tempInput);
        addView(tempInputLayout);
        setPadding(
                (int) HookUtils.dp(16),
                (int) HookUtils.dp(5),
                (int) HookUtils.dp(16),
                0);
    }

    public final TextInputEditText getEditText() {
        return editText;
    }

    public final TextInputLayout getTextInputLayout() {
        return textInputLayout;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        TextInputLayout child = this.textInputLayout;
        // Width is exact. A 400 px row with 40 px of start and end padding gives the field 320 px.
        child.measure(
                MeasureSpec.makeMeasureSpec(
                        getMeasuredWidth() - getPaddingStart() - getPaddingEnd(),
                        MeasureSpec.EXACTLY),
                CardViewGroup.getChildHeightSpec(child, this));
        // Bottom padding is 0, so the height is the field's height plus the top padding only.
        setMeasuredDimension(
                getMeasuredWidth(),
                child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom());
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        CardViewGroup.layoutChild(
                this,
                textInputLayout,
                getPaddingStart(),
                getPaddingTop(),
                12);
    }
}
