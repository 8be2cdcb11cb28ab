package app.applist.adapter;

import recycler.DiffListAdapter;
import recycler.BaseViewHolder;

import app.applist.AppListData;
import app.dispatch.ActionClickListener;
import app.hook.util.HookUtils;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

import me.galriZo.feature.applist.ui.view.AppItemView;
import me.galrizo.normal.R;

import models.AppItem;

import rc.AppConfig;
import rc.CoroutineBuilders;

import kotlinx.coroutines.CoroutineScope;
import scheduling.Dispatchers;

public final class AppListAdapter extends DiffListAdapter {
    public final AppListData data;

    public AppListAdapter(AppListData appListData) {
        super(AppItemDiffCallback.INSTANCE);
        this.data = appListData;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        AppViewHolder appViewHolder = (AppViewHolder) baseViewHolder;
        TextView textView = appViewHolder.info;
        TextView textView2 = appViewHolder.packageName;
        TextView textView3 = appViewHolder.label;
        AppItem appItem = (AppItem) getItem(i);
        // Stores the bound AppItem on the card so click handling can read the item back from the
        // view.
        appViewHolder.card.setTag(R.id.item_select_position, appItem);
        AppCompatImageView appCompatImageView = appViewHolder.icon;
        Glide.with(appCompatImageView).load(appItem.packageName).into(appCompatImageView);
        String str = appItem.label;
        // An empty label is loaded on the IO dispatcher by ActionCoroutine, which gets the holder.
        // The label text is not set in this branch.
        if (str.length() == 0) {
            CoroutineScope coroutineScope = AppConfig.GLOBAL_SCOPE;
            CoroutineBuilders.launch(CoroutineBuilders.createScope(Dispatchers.IO), null, 0, new ActionCoroutine(appItem, appViewHolder, null, 0), 3);
        } else {
            textView3.setText(str);
        }
        HookUtils.show(textView3);
        textView2.setText(appItem.packageName);
        HookUtils.show(textView2);
        // The format receives versionName, targetSdk and the uid boxed as an Integer, in that
        // order.
        textView.setText(appCompatImageView.getContext().getString(R.string.app_list_other_info_format, appItem.versionName, appItem.targetSdk, Integer.valueOf(appItem.uid)));
        HookUtils.show(textView);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        AppItemView appItemView = new AppItemView(viewGroup.getContext());
        // Elevation is converted from 1 dp to pixels, while the radius is passed as a raw 5.
        appItemView.setCardElevation(HookUtils.dp(1.0f));
        appItemView.setRadius(5.0f);
        AppViewHolder appViewHolder = new AppViewHolder(appItemView);
        // One listener per holder, created with code 19 and this adapter. Each click reads
        // whichever item the holder is currently bound to.
        appItemView.setOnClickListener(new ActionClickListener(appViewHolder, 19, this));
        return appViewHolder;
    }
}
