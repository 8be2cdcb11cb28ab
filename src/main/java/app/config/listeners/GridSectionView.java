package app.config.listeners;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ui.DialogActionHandler;
import app.config.ui.SwitchTask;
import app.action.ViewBottomSheetDialogFragment;
import app.hook.util.HookUtils;

/**
 * Bottom sheet showing the given strings through a lazily built HookModeAdapter.
 */
public final class GridSectionView extends ViewBottomSheetDialogFragment {
    public final kotlin.Lazy adapterLazy;
    public final String[] items;
    public final int spanCount;

    public GridSectionView(int spanCount, String[] strArr, DialogActionHandler dialogActionHandler) {
        this.spanCount = spanCount;
        this.items = strArr;
        this.adapterLazy = kotlin.LazyKt.lazy(new SwitchTask(this, 4, dialogActionHandler));
    }

    @Override // app.action.ViewBottomSheetDialogFragment
    public final View createView() {
        Context context = getContext();
        RecyclerView recyclerView = new RecyclerView(context);
        // Uses 5dp side padding and 20dp bottom padding. With clipping turned off below, rows
        // scroll through the padding instead of being cut at it.
        recyclerView.setPadding((int) HookUtils.dpToPx(5), 0, (int) HookUtils.dpToPx(5), (int) HookUtils.dpToPx(20));
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(-1, -1);
        marginLayoutParams.setMargins(0, (int) HookUtils.dpToPx(10), 0, 0);
        recyclerView.setLayoutParams(marginLayoutParams);
        recyclerView.setClipToPadding(false);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        return recyclerView;
    }

    @Override // app.action.ViewBottomSheetDialogFragment
    public final void setupViews() {
        ((HookModeAdapter) this.adapterLazy.getValue()).items = this.items;
        View view = this.contentView;
        ((RecyclerView) view).setAdapter((HookModeAdapter) this.adapterLazy.getValue());
    }
}
