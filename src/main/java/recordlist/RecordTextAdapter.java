/*
 * Shows records as single lines of white text, each row a themed text view built in code with a
 * tap handler attached once per holder. Binding stores the record in the row tag under
 * item_print_position and shows its title, or the kind name when the title is blank.
 */
package recordlist;

import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import recycler.BaseViewHolder;
import recycler.DiffListAdapter;

import app.hook.util.HookUtils;

import me.galrizo.normal.R;

import text.StringUtils;

import calltrace.records.RecordItem;

import app.dispatch.ActionClickListener;

import callbacks.LoadStatesCallback;

public final class RecordTextAdapter extends DiffListAdapter {
    public final LoadStatesCallback callback;

    public RecordTextAdapter(LoadStatesCallback loadStatesCallback) {
        super(RecordDiffCallback.INSTANCE);
        this.callback = loadStatesCallback;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        TextViewHolder vh = (TextViewHolder) holder;
        RecordItem item = (RecordItem) getItem(position);
        vh.itemView.setTag(R.id.item_print_position, item);
        String title = item.title;
        // A blank title, such as one made only of spaces, falls back to item.kind.name().
        if (StringUtils.isBlank(title)) {
            title = item.kind.name();
        }
        vh.textView.setText(title);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppCompatTextView view = new AppCompatTextView(
                new ContextThemeWrapper(parent.getContext(), R.style.text_view_item));

        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(-1, -2);
        view.setLayoutParams(lp);

        int padH = (int) HookUtils.dpToPx(15f);
        int padV = (int) HookUtils.dpToPx(5f);
        view.setPadding(padH, padV, padH, padV);

        // Resolves the theme's selectableItemBackground to a resource id, then reads that
        // attribute from it to get the touch-feedback drawable. The TypedArray is recycled once
        // the drawable is taken.
        TypedValue tv = new TypedValue();
        parent.getContext().getTheme()
                .resolveAttribute(R.attr.selectableItemBackground, tv, true);
        TypedArray background = parent.getContext().getTheme()
                .obtainStyledAttributes(
                        tv.resourceId,
                        new int[] { R.attr.selectableItemBackground });
        view.setBackground(background.getDrawable(0));
        background.recycle();

        // -1 is opaque white as an ARGB color int.
        view.setTextColor(-1);

        TextViewHolder holder = new TextViewHolder(view);
        view.setOnClickListener(new ActionClickListener(holder, 16, this));
        return holder;
    }
}
