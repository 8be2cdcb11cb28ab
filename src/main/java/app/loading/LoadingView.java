/*
 * Draws a square card holding a fixed-size progress indicator and a tip text view, with a themed
 * text colour and a loading-dialog background. Sizes come from dp values set once in the
 * constructor. onMeasure sizes both children before onLayout places them with the inherited
 * placeChild helper. The card's own size ignores the parent's request.
 */
package app.loading;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import app.util2.CommonUtilsKt;

import app.hook.util.HookUtils;

import id.CardViewGroup;

import me.galrizo.normal.R;

public final class LoadingView extends CardViewGroup {

    public final int indicatorSize;
    public final int maxWidth;

    public final ProgressBar progressBar;
    public final AppCompatTextView tipView;

    public LoadingView(Activity activity) {
        super(activity, null);

        // maxWidth sets both sides of the card and caps the tip's width; indicatorSize fixes the
        // progress bar's width and height.
        this.maxWidth = (int) HookUtils.dp(120);
        this.indicatorSize = (int) HookUtils.dp(60);

        progressBar = new ProgressBar(activity);
        progressBar.setLayoutParams(
                new MarginLayoutParams(indicatorSize, indicatorSize));
        addView(progressBar);

        tipView = new AppCompatTextView(activity);
        tipView.setLayoutParams(
                new MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tipView.setTextColor(
                CommonUtilsKt.resolveColor(activity, R.attr.colorSecondary));
        addView(tipView);

        int padding = (int) HookUtils.dp(10);
        // The bottom padding is twice the other sides (20dp against 10dp); onLayout uses it when
        // placing the tip.
        setPadding(padding, padding, padding, (int) HookUtils.dp(20));
        setBackgroundResource(R.drawable.bg_loading_dialog);
    }

    public final AppCompatTextView getTip() {
        return this.tipView;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Uses the measured sizes from onMeasure, so the framework's measure-then-layout order
        // must hold.
        placeChild(this, this.progressBar, childHeight(this.progressBar, this), getPaddingTop(), 12);
        placeChild(this, this.tipView, childHeight(this.tipView, this), getPaddingBottom(), 4);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // With 120dp width and 10dp start and end padding, the tip may use up to 100dp and wraps
        // inside that.
        int tipWidth = this.maxWidth - getPaddingStart() - getPaddingEnd();
        int width = View.MeasureSpec.makeMeasureSpec(tipWidth, View.MeasureSpec.AT_MOST);

        this.tipView.measure(width, heightSpec(this.tipView, this));

        int indiW = View.MeasureSpec.makeMeasureSpec(this.indicatorSize, View.MeasureSpec.EXACTLY);
        int indiH = View.MeasureSpec.makeMeasureSpec(this.indicatorSize, View.MeasureSpec.EXACTLY);
        this.progressBar.measure(indiW, indiH);

        // Overrides whatever super.onMeasure chose, so the card is always maxWidth by maxWidth
        // whatever the parent's specs are.
        setMeasuredDimension(this.maxWidth, this.maxWidth);
    }
}
