package recordlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

import app.config.listeners.LongClickHandler;

import app.coroutines.CombinedLoadStates;
import pager.LoadStateCallback;
import pager.PagingController;
import pager.PagingObserver;
import pager.PagingSnapshot;

import app.ui3.MultiViewHandler;

import recycler.BaseAdapter;
import recycler.BaseViewHolder;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import app.hook.util.HookUtils;

import me.galrizo.normal.R;

import common.Logger;

import config.AppConfig;

import flow.LazyValue;

import calltrace.records.RecordItem;
import calltrace.records.RecordKind;

import ve.RecordItemActionHandler;

import scopes.Scopes;

import statemap.BackupStateSwitchMap;

import state.StateHolder;

import gesture.Flag;

import callbacks.LoadStatesCallback;

import listeners.ListenerRegistry;

import app.config.io.DrawableCache;

import recordview.RecordItemLayout;

/**
 * Paged adapter for record rows; all item data and counts come from pagingController.
 */
public final class RecordAdapter extends BaseAdapter {
    public boolean loadRequested;
    public final PagingController pagingController;
    public final boolean showIcons;
    public final RecordItemActionHandler onItemClick;
    public final RecordItemActionHandler onItemLongClick;
    public final RecordItemActionHandler onDeleteClick;
    public final RecordItemActionHandler onMarkClick;

    public RecordAdapter(boolean showIcons,
                         RecordItemActionHandler onItemClick,
                         RecordItemActionHandler onItemLongClick,
                         RecordItemActionHandler onDeleteClick,
                         RecordItemActionHandler onMarkClick) {
        StateHolder ctx = Scopes.stateHolder;
        BackupStateSwitchMap scope = AppConfig.switchMap;
        this.pagingController = new PagingController(new MultiViewHandler(7, this), ctx, scope);
        // Starts at policy 3, the value requestLoad checks for. Observers must be notified after
        // every change to the policy.
        this.restorationPolicy = 3;
        this.observable.notifyRestorationPolicyChanged();
        registerObserver(new LoadStateCallback(0, this));
        PagingObserver observer = new PagingObserver(this);
        AtomicReference reference = pagingController.attachedCallback;
        // attach the load state callback only once
        if (reference.get() == null) {
            LoadStatesCallback callback = pagingController.loadStatesCallback;
            reference.set(callback);
            Flag loadStates = pagingController.presenter.loadStates;
            ((CopyOnWriteArrayList) ((ListenerRegistry) loadStates.listenerRegistry).listeners).add(callback);
            // Replays the current load state at once, if there is one, so the callback does not
            // wait for the next change.
            CombinedLoadStates value = (CombinedLoadStates) ((LazyValue) loadStates.state).getValue();
            if (value != null) {
                callback.invoke(value);
            }
        }
        // The observer is added even when a callback was already attached.
        pagingController.observers.add(observer);
        this.showIcons = showIcons;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onDeleteClick = onDeleteClick;
        this.onMarkClick = onMarkClick;
    }

    @Override
    public int getItemCount() {
        // A snapshot, when present, takes precedence over the presenter's pages. onBindViewHolder
        // reads items the same way, so both must agree.
        PagingSnapshot snap = (PagingSnapshot) pagingController.snapshot.get();
        if (snap != null) {
            return snap.size();
        }
        return pagingController.presenter.pages.size();
    }

    @Override
    public long getItemId(int position) {
        // Every row reports -1, so ids never identify items.
        return -1L;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        RecordViewHolder vh = (RecordViewHolder) holder;
        View itemView = vh.itemView;
        AppCompatImageView icon = vh.icon;

        PagingController pager = pagingController;
        Object item;

        // The flag is cleared in finally, so an out-of-range index still leaves it false.
        try {
            // flag the lookup as in progress
            for (;;) {
                Object old = pager.inGetItem.getValue();
                ((Boolean) old).booleanValue();
                if (pager.inGetItem.compareAndSet(old, Boolean.TRUE)) break;
            }
            // Records the requested position before the lookup, even if the lookup then throws.
            pager.lastAccessedIndex = position;
            PagingSnapshot snap = (PagingSnapshot) pager.snapshot.get();
            if (snap != null) {
                // The range covers placeholders too, so the size is larger than dataCount when
                // placeholders exist.
                if (position < 0 || position >= snap.size()) {
                    throw new IndexOutOfBoundsException("Index: " + position + ", Size: " + snap.size());
                }
                // Example: with 3 placeholders before, position 5 gives relPos 2; positions 0 to 2
                // give null.
                int relPos = position - snap.placeholdersBefore;
                item = (relPos >= 0 && relPos < snap.dataCount)
                        ? snap.getItemAt(relPos)
                        : null;
            } else {
                item = pager.presenter.get(position);
            }
        } finally {
            // clear the lookup flag
            for (;;) {
                Object old = pager.inGetItem.getValue();
                ((Boolean) old).booleanValue();
                if (pager.inGetItem.compareAndSet(old, Boolean.FALSE)) break;
            }
        }

        RecordItem item2 = (RecordItem) item;
        // A placeholder or missing item returns early, leaving the holder showing whatever it was
        // last bound to.
        if (item2 == null) {
            return;
        }

        boolean marked = item2.marked;
        boolean read = item2.read;
        // The click listeners read the record back from this tag.
        itemView.setTag(R.id.item_record_position, item2);
        Context ctx = itemView.getContext();
        vh.itemId = item2.id;
        vh.title.setText(item2.title);
        vh.desc.setText(item2.desc);
        vh.tip.setText(
                ctx.getString(read
                        ? R.string.record_item_status_read
                        : R.string.record_item_status_unread));
        // Marked takes precedence over read, and read over the plain background.
        vh.container.setBackgroundResource(marked
                ? R.drawable.bg_record_mark
                : read
                ? R.drawable.bg_record_read
                : R.drawable.bg_record);

        // Icons are either loaded from the record with Glide or drawn from its kind.
        if (showIcons) {
            Glide.with(icon).load(item2.icon).into(icon);
        } else {
            RecordKind kind = item2.kind;
            String key;
            // Cases follow RecordKind declaration order, so reordering that enum changes the
            // labels. Some kinds use their enum name; others use short labels.
            switch (kind.ordinal()) {
                case 0: key = kind.name(); break;
                case 1: key = "Param"; break;
                case 2: key = "Return"; break;
                case 3: key = "P&R"; break;
                case 4: key = "Field"; break;
                case 5: key = kind.name(); break;
                case 6: key = "App"; break;
                case 7: key = kind.name(); break;
                case 8: key = "Click"; break;
                case 9: key = "Clip"; break;
                case 10: key = kind.name(); break;
                case 11: key = "File"; break;
                case 12: key = "Sign"; break;
                case 13: key = "JSON"; break;
                case 14: key = "Dialog"; break;
                case 15: key = "Popup"; break;
                case 16: key = "Toast"; break;
                case 17: key = "Web"; break;
                case 18: key = "HMAC"; break;
                case 19: key = "MAC"; break;
                case 20: key = "Cipher"; break;
                case 21: key = "Intent"; break;
                // Returning here also skips setting the mark text.
                default: Logger.noWhenBranchMatched(); return;
            }
            // Icon is requested at 40 dp converted to pixels.
            icon.setImageDrawable(DrawableCache.getIcon(
                    key,
                    HookUtils.dpToPx(40f)
            ));
        }
        vh.mark.setText(ctx.getString(marked ? R.string.cancel_mark : R.string.mark));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecordItemLayout rl = new RecordItemLayout(parent.getContext());
        RecordViewHolder vh = new RecordViewHolder(rl);
        // Listeners are made once per holder and find their item through the view tag, so
        // rebinding needs no new listeners.
        rl.getContainer().setOnClickListener(
                new RecordActionClickListener(vh, this, 0));
        rl.getContainer().setOnLongClickListener(
                new LongClickHandler(vh, 2, this));
        rl.getMark().setOnClickListener(
                new RecordActionClickListener(vh, this, 1));
        rl.getDelete().setOnClickListener(
                new RecordActionClickListener(vh, this, 2));
        return vh;
    }

    // Relaxes the restoration policy once, unless it was changed elsewhere.
    public static final void requestLoad(RecordAdapter adapter) {
        // Acts at most once per adapter, and only while the policy is still the initial 3.
        if (adapter.restorationPolicy != 3 || adapter.loadRequested) {
            return;
        }
        adapter.loadRequested = true;
        adapter.restorationPolicy = 1;
        adapter.observable.notifyRestorationPolicyChanged();
    }
}
