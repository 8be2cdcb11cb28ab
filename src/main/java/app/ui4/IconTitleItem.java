/*
 * A full-width list row with an icon on the left and, to its right, a title stacked over a
 * description. The constructor builds and adds the three children. onMeasure then sizes the title
 * and description to the width left over after the icon. onLayout places the icon at x 0, with its
 * top taken from CardViewGroup.getCenteredTop, and runs the texts downward from the icon's right
 * edge. The row uses the theme's selectable item background.
 */
package app.ui4;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.hook.util.HookUtils;

import id.CardViewGroup;

import me.galrizo.normal.R;

public final class IconTitleItem extends CardViewGroup {
    public final AppCompatImageView icon;
    public final AppCompatTextView title;
    public final AppCompatTextView desc;

    public IconTitleItem(Context context) {
        super(context, null);

        AppCompatImageView iconView = new AppCompatImageView(context);
        // -2 is WRAP_CONTENT. The icon's padding counts in its measured width, so that padding
        // widens the gap before the texts start.
        iconView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        iconView.setPadding(
                (int) HookUtils.dp(16),
                0,
                (int) HookUtils.dp(10),
                0);
        addView(iconView);
        icon = iconView;

        AppCompatTextView titleView = new AppCompatTextView(context);
        titleView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        titleView.setPadding(
                0,
                0,
                (int) HookUtils.dp(16),
                0);
        titleView.setTextColor(context.getResources().getColor(R.color.normal_text_color));
        titleView.setTextSize(17f);
        addView(titleView);
        title = titleView;

        AppCompatTextView descView = new AppCompatTextView(context);
        descView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        addView(descView);
        desc = descView;

        setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        // The attribute is first resolved to a resource id. That id is then read back as a style
        // for the same attribute to get the drawable. The TypedArray must be recycled afterwards.
        TypedValue outValue = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        TypedArray background = getContext().getTheme().obtainStyledAttributes(outValue.resourceId, new int[]{android.R.attr.selectableItemBackground});
        setBackground(background.getDrawable(0));
        background.recycle();
        setPadding(
                0,
                (int) HookUtils.dp(5),
                0,
                (int) HookUtils.dp(5));
    }

    public final AppCompatTextView getDesc() {
        return desc;
    }

    public final AppCompatImageView getIcon() {
        return icon;
    }

    public final AppCompatTextView getTitle() {
        return title;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first so that getMeasuredWidth below holds this row's own width.
        // For example, a 400 px row with a 70 px icon gives both texts an exact width of 330 px.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        AppCompatImageView iconView = icon;
        autoMeasure(iconView);

        int textX = getMeasuredWidth() - iconView.getMeasuredWidth();
        AppCompatTextView titleView = title;
        titleView.measure(
                MeasureSpec.makeMeasureSpec(textX, MeasureSpec.EXACTLY),
                CardViewGroup.getChildHeightSpec(titleView, this));
        AppCompatTextView descView = desc;
        descView.measure(
                MeasureSpec.makeMeasureSpec(textX, MeasureSpec.EXACTLY),
                CardViewGroup.getChildHeightSpec(descView, this));
        // Height is the vertical padding plus whichever is taller: the icon, or the title and
        // description together.
        setMeasuredDimension(
                getMeasuredWidth(),
                getPaddingTop() + getPaddingBottom() + Math.max(iconView.getMeasuredHeight(), titleView.getMeasuredHeight() + descView.getMeasuredHeight()));
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        AppCompatImageView iconView = icon;
        AppCompatTextView titleView = title;
        AppCompatTextView descView = desc;
        CardViewGroup.layoutChild(this, iconView, 0, CardViewGroup.getCenteredTop(iconView, this), 12);
        CardViewGroup.layoutChild(this, titleView, iconView.getRight(), getPaddingTop(), 12);
        // This must run after the title is laid out, because the description's top is taken from
        // titleView.getBottom().
        CardViewGroup.layoutChild(this, descView, iconView.getRight(), titleView.getBottom(), 12);
    }
}
