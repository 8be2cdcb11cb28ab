/*
 * Builds a card view group in code that holds one outlined Material text input with a clear-text
 * end icon. The constructor puts a TextInputEditText inside a TextInputLayout and adds that layout
 * as this view's child. Both are kept in final fields and getters. onMeasure lets the superclass
 * measure first. It then remeasures the input layout at exactly the padded inner width and sets
 * this view's height to the input's height plus vertical padding. onLayout places the input at the
 * top-left padding corner.
 */
package app.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import id.CardViewGroup;

import app.hook.util.HookUtils;

public final class OutlinedTextField extends CardViewGroup {

	public final TextInputLayout textInputLayout;
    public final TextInputEditText editText;
	
	public OutlinedTextField(Context context) {
        super(context, null);
        
        TextInputEditText textField = new TextInputEditText(context);
        textField.setBackground(null);
        // The -1 and -2 arguments are MATCH_PARENT and WRAP_CONTENT, so the field fills the
        // layout's width and wraps its text height.
        textField.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        this.editText = textField;
        
        TextInputLayout textInputLayout = new TextInputLayout(context);
        textInputLayout.setBoxCornerRadii(HookUtils.dpToPixels(5.0F), HookUtils.dpToPixels(5.0F), HookUtils.dpToPixels(5.0F), HookUtils.dpToPixels(5.0F));
        textInputLayout.setBoxBackgroundMode(TextInputLayout.BOX_BACKGROUND_OUTLINE);
        textInputLayout.setEndIconMode(TextInputLayout.END_ICON_CLEAR_TEXT);
        textInputLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        this.textInputLayout = textInputLayout;
        
        textInputLayout.addView(editText);
        addView(textInputLayout);
        
        // Bottom padding is zero, so the height set in onMeasure is the input's height plus only 5
        // dp of top padding.
        setPadding((int) HookUtils.dpToPixels(16), (int) HookUtils.dpToPixels(5), (int) HookUtils.dpToPixels(16), 0);
    }
    
    public final TextInputEditText getEditText() {
        return editText;
    }
    
    public final TextInputLayout getTextInputLayout() {
        return textInputLayout;
    }

	@Override
	public final void onLayout(boolean changed, int l, int t, int r, int b) {
		int top = getPaddingTop();
		int left = getPaddingStart();
		CardViewGroup.layoutChildAt(this, textInputLayout, left, top, 12);
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		// For example, at density 2, a measured width of 360 px minus 32 px of padding on each
		// side leaves 296 px for the input.
		int availableWidth = getMeasuredWidth() - getPaddingStart() - getPaddingEnd(); 
		int availableWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(availableWidth, View.MeasureSpec.EXACTLY);
		
		TextInputLayout textInputLayout = this.textInputLayout;
		textInputLayout.measure(availableWidthMeasureSpec, CardViewGroup.getHeightMeasureSpec(textInputLayout, this));
		
		setMeasuredDimension(getMeasuredWidth(), textInputLayout.getMeasuredHeight() + getPaddingTop() + getPaddingBottom());
	}
}
