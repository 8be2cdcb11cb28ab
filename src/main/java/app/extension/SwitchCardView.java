/*
 * Builds a card row with a content area, a thin vertical divider and a MaterialSwitch, and sizes
 * and places them by hand. The constructor creates the three children and adds them in that order.
 * onMeasure measures the switch first so the content area can take the width left over. onLayout
 * then places the content at the start edge and the switch and divider by the end edge, using
 * offsets built from those measured widths. Measuring must therefore run before layout.
 */
package app.extension;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.materialswitch.MaterialSwitch;

import app.hook.util.HookUtils;
import id.CardViewGroup;

import me.galrizo.normal.R;

public final class SwitchCardView extends CardViewGroup {
    /**
     * Same object that getContainerView returns; it gets the flexible width that remains beside
     * the switch and divider.
     */
    public final ExtensionItemView containerView;
    public final View divider;
    public final MaterialSwitch switchView;

    public SwitchCardView(Context context) {
        super(context, null);
        ExtensionItemView extensionItemView = new ExtensionItemView(context);
        extensionItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        containerView = extensionItemView;
        View view = new View(context);
        // The 2dp width set here matches the exact width forced again in onMeasure, where the
        // height given here is also replaced by an exact one.
        view.setLayoutParams(new ViewGroup.LayoutParams((int) HookUtils.dp(2), -2));
        view.setBackgroundColor(context.getResources().getColor(R.color.divider_color));
        divider = view;
        MaterialSwitch materialSwitch = new MaterialSwitch(context);
        materialSwitch.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        int paddingStart = (int) HookUtils.dp(5);
        int paddingTop = (int) HookUtils.dp(10);
        int paddingEnd = (int) HookUtils.dp(15);
        int paddingBottom = (int) HookUtils.dp(10);
        materialSwitch.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom);
        switchView = materialSwitch;
        View[] viewArr = new View[3];
        viewArr[0] = containerView;
        viewArr[1] = divider;
        viewArr[2] = switchView;
        for (View view1 : viewArr){
            addView(view1);
        }
        setBackgroundColor(context.getResources().getColor(R.color.extension_item_card_normal));
    }

    public final ExtensionItemView getContainerView() {
        return containerView;
    }

    public final MaterialSwitch getSwitch() {
        return switchView;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        positionChild(this, containerView, getPaddingStart(), verticalCenter(containerView, this), 12);
        int paddingEnd = getPaddingEnd();
        ViewGroup.LayoutParams lp = switchView.getLayoutParams();
        // The offset adds the switch's end margin only when its params carry one; with the plain
        // LayoutParams set in the constructor this is 0, so the offset is just the end padding.
        positionChild(this, switchView, paddingEnd + (lp instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) lp).getMarginEnd() : 0), verticalCenter(switchView, this), 8);
        // The divider sits right before the switch on the end side.
        positionChild(this, divider, outerWidth(switchView) + getPaddingEnd(), verticalCenter(divider, this), 8);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureSwitch(switchView);
        // Content width is what remains after the switch's outer width and the divider's current
        // measured width; e.g. width 400, switch 80, divider 4 and no padding give the content an
        // exact width of 316.
        int width = (getMeasuredWidth() - outerWidth(switchView)) - divider.getMeasuredWidth();
        containerView.measure(View.MeasureSpec.makeMeasureSpec(((width - getPaddingStart()) - getPaddingEnd()), MeasureSpec.EXACTLY), heightSpecFor(containerView, this));
        // Row height is the taller of the content and the switch.
        int measuredHeight = Math.max(outerHeight(containerView), outerHeight(switchView));
        // Divider height is the switch's outer height less 10dp, so it stays shorter than the
        // switch it sits beside.
        divider.measure(View.MeasureSpec.makeMeasureSpec((int) HookUtils.dp(2), MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(outerHeight(switchView) - ((int) HookUtils.dp(10)), MeasureSpec.EXACTLY));
        setMeasuredDimension(getMeasuredWidth(), measuredHeight);
    }
}
