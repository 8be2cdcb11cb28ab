/*
 * Routes an acted-on RecordItem from a RecordActivity, chosen by kind. Kind 0 opens
 * RecordDetailActivity for the item's package and record id; before that, it launches an IO
 * coroutine through the detail ViewModel if the item is not marked. Kind 2 only launches that
 * coroutine, with 0 instead of 1 passed to ResumeLambda. Kind 1 and any other kind hand the item
 * to handleItemAction, and every path returns Unit.
 */
package ve;

import android.content.Intent;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function1;

import me.galriZo.feature.record.ui.RecordActivity;
import me.galriZo.feature.record.ui.RecordDetailActivity;

import rc.CoroutineBuilders;

import kotlin.Unit;

import calltrace.records.RecordItem;

import kotlinx.coroutines.Dispatchers;

import app.coroutines2.RecordDetailViewModel;
import app.coroutines2.ResumeLambda;

public final class RecordItemActionHandler
implements Function1 {
    public final RecordActivity recordActivity;
    public final int kind;

    public RecordItemActionHandler(RecordActivity activity, int kind) {
        this.kind = kind;
        this.recordActivity = activity;
    }
    @Override
    public final Object invoke(Object recordItem) {
        Unit unit = Unit.INSTANCE;
        RecordActivity activity = this.recordActivity;
        RecordItem item = (RecordItem)recordItem;
        // A placeholder row has no record to act on.
        if (item == null) {
            return unit;
        }
        switch (kind) {
            case 0: {
                int requestId = RecordActivity.REQUEST_ID;
                int recordId = item.recordId;
                // Only unmarked items launch this coroutine. It runs in the ViewModel's scope on
                // the IO dispatcher, so the detail screen is started without waiting for it.
                if (!item.marked) {
                    RecordDetailViewModel viewModel = activity.getDetailViewModel();
                    CoroutineBuilders.launch(
                        ViewModelKt.getViewModelScope(viewModel),
                        Dispatchers.getIO(),
                        0,
                        new ResumeLambda(viewModel, recordId, null, 1),
                        2
                    );
                }

                String packageName = item.packageName;
                // The two extra keys are plain string literals, so whatever reads them must use
                // exactly these names.
                Intent intent = new Intent(activity, RecordDetailActivity.class);
                intent.putExtra("PACKAGE_NAME", packageName);
                intent.putExtra("RECORD_ID", recordId);
                activity.startActivity(intent);
                break;
            }

            case 1: {
                int requestId = RecordActivity.REQUEST_ID;
                activity.handleItemAction(item);
                break;
            }

            case 2: {
                int requestId = RecordActivity.REQUEST_ID;
                // This is the same launch as in kind 0, but it passes 0 and has no marked check
                // and no navigation. RecordSwipeCallback.onSwiped makes the identical call.
                RecordDetailViewModel viewModel = activity.getDetailViewModel();
                int recordId = item.recordId;
                CoroutineBuilders.launch(
                    ViewModelKt.getViewModelScope(viewModel),
                    Dispatchers.getIO(),
                    0,
                    new ResumeLambda(viewModel, recordId, null, 0),
                    2
                );
                break;
            }

            // Identical to kind 1, so any kind outside 0 to 2 behaves like kind 1.
            default: {
                int requestId = RecordActivity.REQUEST_ID;
                activity.handleItemAction(item);
                break;
            }
        }

        return unit;
    }
}
