package id;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the app's hand-laid-out cards: subclasses measure and place their children with these
 * helpers. In the place calls the last int picks the edges: 12 counts x from the start and y from
 * the top, 8 counts x from the end edge, 4 counts y from the bottom edge.
 */
public abstract class CardViewGroup extends ViewGroup {

    public CardViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    public static void layoutChild(ViewGroup parent, View child, int x, int y, int mask) {
        int left = (mask & 4) == 0 ? parent.getMeasuredWidth() - x - child.getMeasuredWidth() : x;
        int top = (mask & 8) == 0 ? parent.getMeasuredHeight() - y - child.getMeasuredHeight() : y;
        child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
    }

    public static void positionChild(ViewGroup parent, View child, int x, int y, int mask) {
        layoutChild(parent, child, x, y, mask);
    }

    public static void layoutChildAt(ViewGroup parent, View child, int x, int y, int mask) {
        layoutChild(parent, child, x, y, mask);
    }

    public static void placeChild(ViewGroup parent, View child, int x, int y, int mask) {
        layoutChild(parent, child, x, y, mask);
    }

    /** The top that centres the child vertically in the parent. */
    public static int getCenteredTop(View child, ViewGroup parent) {
        return (parent.getMeasuredHeight() - child.getMeasuredHeight()) / 2;
    }

    public static int verticalCenter(View child, ViewGroup parent) {
        return getCenteredTop(child, parent);
    }

    /** The left that centres the child horizontally in the parent. */
    public static int childHeight(View child, ViewGroup parent) {
        return (parent.getMeasuredWidth() - child.getMeasuredWidth()) / 2;
    }

    /** A height spec from the child's layout height: exact, the parent's inner height, or free. */
    public static int getChildHeightSpec(View child, ViewGroup parent) {
        int height = child.getLayoutParams().height;
        if (height >= 0) {
            return View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        }
        if (height == LayoutParams.MATCH_PARENT) {
            int inner = parent.getMeasuredHeight() - parent.getPaddingTop() - parent.getPaddingBottom();
            return View.MeasureSpec.makeMeasureSpec(Math.max(inner, 0), View.MeasureSpec.EXACTLY);
        }
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    public static int getHeightMeasureSpec(View child, ViewGroup parent) {
        return getChildHeightSpec(child, parent);
    }

    public static int heightSpecFor(View child, ViewGroup parent) {
        return getChildHeightSpec(child, parent);
    }

    public static int childHeightSpec(View child, ViewGroup parent) {
        return getChildHeightSpec(child, parent);
    }

    public static int heightSpec(View child, ViewGroup parent) {
        return getChildHeightSpec(child, parent);
    }

    /** Measures the child from its own layout size, wrap content meaning as large as it likes. */
    public void autoMeasure(View child) {
        LayoutParams lp = child.getLayoutParams();
        child.measure(spec(lp.width), spec(lp.height));
    }

    public void measureSwitch(View child) {
        autoMeasure(child);
    }

    private static int spec(int size) {
        return size >= 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    /** The measured width plus the start and end margins. */
    public int outerWidth(View child) {
        LayoutParams lp = child.getLayoutParams();
        MarginLayoutParams m = lp instanceof MarginLayoutParams ? (MarginLayoutParams) lp : null;
        return child.getMeasuredWidth() + (m == null ? 0 : m.getMarginStart() + m.getMarginEnd());
    }

    /** The measured height plus the top and bottom margins. */
    public int outerHeight(View child) {
        LayoutParams lp = child.getLayoutParams();
        MarginLayoutParams m = lp instanceof MarginLayoutParams ? (MarginLayoutParams) lp : null;
        return child.getMeasuredHeight() + (m == null ? 0 : m.topMargin + m.bottomMargin);
    }

    public int getVerticalMargin(View child) {
        return outerHeight(child);
    }
}
