package app.extension;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import app.hook.util.HookUtils;

import id.CardViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;

import me.galrizo.normal.R;

/**
 * A custom ViewGroup to display an extension item with a title and description.
 *
 * <p>This card is styled with a background and padding, and uses a custom layout
 * to stack its TextViews correctly.
 */
public  final class ExtensionItemView extends CardViewGroup {

    public final AppCompatTextView title;
    public final AppCompatTextView desc;

    public ExtensionItemView(Context context) {
        super(context, null);

        // 1. Set the background
        setBackgroundResource(R.drawable.extension_item_card_bg);

        // 2. Set the padding
        int p5 = (int) HookUtils.dpToPx(5f);
        // The start side gets 16dp and the other three sides 5dp. At density 2.0 that is 32px and
        // 10px, with the casts truncating any fraction.
        setPadding((int) HookUtils.dpToPx(16), p5, p5, p5);

        // 3. Programmatically create and add the Title TextView
        // The context is wrapped to apply the item text style.
        AppCompatTextView titleView = new AppCompatTextView(
                new ContextThemeWrapper(context, R.style.text_view_item));
        // Plain LayoutParams carry no margins, so onLayout takes title's start margin as 0.
        titleView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        // Title is added before desc, so it is child index 0 and desc is index 1.
        this.addView(titleView);
        this.title = titleView;

        // 4. Programmatically create and add the Desc TextView
        AppCompatTextView descView = new AppCompatTextView(
                new ContextThemeWrapper(context, R.style.text_view_item_secondary));
        ViewGroup.MarginLayoutParams descParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Small top margin between title and description
        descParams.setMargins(0, (int) HookUtils.dpToPx(2), 0, 0);
        descView.setLayoutParams(descParams);
        this.addView(descView);
        this.desc = descView;
    }

    /**
     * Gets the description TextView to set its text.
     */
    public final AppCompatTextView getDesc() {
        return this.desc;
    }

    /**
     * Gets the title TextView to set its text.
     */
    public final AppCompatTextView getTitle() {
        return this.title;
    }

    /**
     * This is the custom layout logic that stacks the views.
     */
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int currentLeft = getPaddingStart();
        int currentTop = getPaddingTop();

        ViewGroup.LayoutParams titleLp = title.getLayoutParams();
        ViewGroup.MarginLayoutParams titleMlp = (titleLp instanceof ViewGroup.MarginLayoutParams)
                ? (ViewGroup.MarginLayoutParams) titleLp : null;
        // The constructor gives title plain LayoutParams, so this margin is 0 unless those params
        // are later replaced with MarginLayoutParams.
        int titleStartMargin = (titleMlp != null) ? titleMlp.leftMargin : 0;

        layoutChild(
                this,
                title,
                currentLeft + titleStartMargin,
                currentTop,
                12
        );

        // Position the description TextView below the title
        currentTop = title.getBottom();

        ViewGroup.LayoutParams descLp = desc.getLayoutParams();
        ViewGroup.MarginLayoutParams descMlp = (descLp instanceof ViewGroup.MarginLayoutParams)
                ? (ViewGroup.MarginLayoutParams) descLp : null;
        // With the constructor's params this is the 2dp gap set on desc.
        int descTopMargin = (descMlp != null) ? descMlp.topMargin : 0;

        // Reusing title's left edge carries any title start margin over to the description. This
        // depends on title having been laid out just above.
        layoutChild(
                this,
                desc,
                title.getLeft(), // Align with the title's left edge
                currentTop + descTopMargin,
                12
        );
    }

    /**
     * This is the custom measurement logic.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with the parent first to get the available width
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Calculate the available width for our children
        int availableWidth = getMeasuredWidth() - getPaddingStart() - getPaddingEnd();
        // Both children get exactly the width inside the padding. For example, a measured width of
        // 300px with 32px start and 10px end padding gives 258px.
        int childWidthSpec = View.MeasureSpec.makeMeasureSpec(availableWidth, View.MeasureSpec.EXACTLY);
        int childHeightSpec = childHeightSpec(title, this);

        title.measure(childWidthSpec, childHeightSpec);

        int descHeightSpec = childHeightSpec(desc, this);
        desc.measure(childWidthSpec, descHeightSpec);

        // Calculate our own total height
        int totalHeight = title.getMeasuredHeight()
                + getVerticalMargin(desc)
                + getPaddingTop()
                + getPaddingBottom();

        // Set our final measured dimensions
        setMeasuredDimension(getMeasuredWidth(), totalHeight);
    }
}
