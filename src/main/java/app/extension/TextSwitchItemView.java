/*
 * Builds a card row with a title, a secondary description line under it and a MaterialSwitch at
 * the end side. The constructor creates the three children with themed text styles and fixed
 * paddings and adds them. onMeasure gives both text views the same exact width left after the
 * switch and takes the row height from the text stack. onLayout stacks the description under the
 * title and centres the switch vertically. Because the description is placed from the title's
 * final position, the title must be laid out first.
 */
package app.extension;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.materialswitch.MaterialSwitch;

import app.hook.util.HookUtils;
import id.CardViewGroup;

import me.galrizo.normal.R;

public final class TextSwitchItemView extends CardViewGroup {
    public final AppCompatTextView descView;
    public final AppCompatTextView titleView;
    public final MaterialSwitch switchView;

    public TextSwitchItemView(Context context) {
        super(context, null);
        setBackgroundResource(R.drawable.extension_item_card_bg);
        // End padding is 0, so the switch is placed at the end edge with no gap beyond its own
        // internal padding.
        setPadding((int) HookUtils.dp(16), (int) HookUtils.dp(5), 0, (int) HookUtils.dp(5));

        AppCompatTextView titleView = new AppCompatTextView(new androidx.appcompat.view.ContextThemeWrapper(context, R.style.text_view_item));
        titleView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        addView(titleView);
        this.titleView = titleView;

        AppCompatTextView descView = new AppCompatTextView(new androidx.appcompat.view.ContextThemeWrapper(context, R.style.text_view_item_secondary));
        ViewGroup.MarginLayoutParams descParams = new ViewGroup.MarginLayoutParams(-1, -2);
        // This 2dp top margin is read back in onLayout as the gap between the bottom of the title
        // and the description.
        descParams.setMargins(0, (int) HookUtils.dp(2), 0, 0);
        descView.setLayoutParams(descParams);
        addView(descView);
        this.descView = descView;

        MaterialSwitch materialSwitch = new MaterialSwitch(context);
        materialSwitch.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        materialSwitch.setPadding((int) HookUtils.dp(5), (int) HookUtils.dp(10), (int) HookUtils.dp(15), (int) HookUtils.dp(10));
        // Taps on the switch do not toggle it by themselves; its checked state is left to code
        // that reaches it through getSwitch.
        materialSwitch.setClickable(false);
        materialSwitch.setBackgroundColor(Color.TRANSPARENT);
        addView(materialSwitch);
        switchView = materialSwitch;
    }

    public final AppCompatTextView getDesc() {
        return descView;
    }

    public final MaterialSwitch getSwitch() {
        return switchView;
    }

    public final AppCompatTextView getTitle() {
        return titleView;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int paddingStart = getPaddingStart();
        ViewGroup.LayoutParams titleParams = titleView.getLayoutParams();
        // The title gets plain LayoutParams in the constructor, so this yields null and the left
        // margin falls back to 0; the check only matters if margin params are set later.
        ViewGroup.MarginLayoutParams titleMargin = titleParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) titleParams : null;
        int titleMarginLeft = titleMargin != null ? titleMargin.leftMargin : 0;
        positionChild(this, titleView, paddingStart + titleMarginLeft, getPaddingTop(), 12);
        // Read after positioning, so the description lines up with wherever the title actually
        // landed.
        int titleLeft = titleView.getLeft();
        int titleBottom = titleView.getBottom();
        ViewGroup.LayoutParams descParams = descView.getLayoutParams();
        ViewGroup.MarginLayoutParams descMargin = descParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) descParams : null;
        int descMarginTop = descMargin != null ? descMargin.topMargin : 0;
        positionChild(this, descView, titleLeft, titleBottom + descMarginTop, 12);
        positionChild(this, switchView, getPaddingEnd(), verticalCenter(switchView, this), 8);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureSwitch(switchView);
        // Text width is the card width less the switch's outer width and both paddings; e.g. width
        // 400, switch 80, start padding 32 and end padding 0 leave 288 for both title and
        // description.
        int measuredWidth = getMeasuredWidth() - outerWidth(switchView);
        int paddingStart = getPaddingStart();
        int width = (measuredWidth - paddingStart) - getPaddingEnd();
        titleView.measure(View.MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpecFor(titleView, this));
        descView.measure(View.MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpecFor(descView, this));
        // A GONE description adds nothing; e.g. top and bottom padding 10, title 40 and
        // description outer height 30 give 90, or 60 when the description is GONE.
        int height = (descView.getVisibility() != View.GONE ? getPaddingTop() + titleView.getMeasuredHeight() + outerHeight(descView) : getPaddingTop() + titleView.getMeasuredHeight()) + getPaddingBottom();
        setMeasuredDimension(getMeasuredWidth(), height);
    }
}
