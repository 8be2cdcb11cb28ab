/*
 * Handles an activity result that is a Uri, and a cancellation signal, for a RecordActivity. A
 * non-null Uri shows a saving dialog, then launches a coroutine on the IO dispatcher in the
 * activity's lifecycle scope. The activity, the Uri and the dialog are handed to WorkContinuation
 * for that work. Cancelling ends marking through RecordActivity.finishMarking.
 */
package ve;

import android.net.Uri;

import androidx.lifecycle.LifecycleOwnerKt;

import id.LoadingDialog;

import androidx.activity.result.ActivityResultCallback;

import android.os.CancellationSignal.OnCancelListener;

import app.coroutines.WorkContinuation;

import me.galriZo.feature.record.ui.RecordActivity;
import me.galrizo.normal.R;

import rc.CoroutineBuilders;

import kotlinx.coroutines.Dispatchers;

public final class MarkedRecordSaveCallback implements ActivityResultCallback, OnCancelListener {
    public final RecordActivity recordActivity;

    public MarkedRecordSaveCallback(RecordActivity recordActivity) {
        this.recordActivity = recordActivity;
    }

    @Override
    public void onActivityResult(Object result) {
        Uri uri = (Uri) result;
        int requestId = RecordActivity.REQUEST_ID;
        // A null result is ignored, so no dialog is shown and no work starts.
        if (uri != null) {
            RecordActivity recordActivity = this.recordActivity;
            LoadingDialog loadingDialog = new LoadingDialog(recordActivity, recordActivity.getString(R.string.record_loading_saving_marked_record));
            // The dialog is shown before the launch, so it is already visible when the IO work
            // begins. The same dialog instance is then passed into WorkContinuation.
            loadingDialog.show();
           CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this.recordActivity), Dispatchers.getIO(), 0,
                new WorkContinuation(this.recordActivity, uri, loadingDialog, null, 9), 2);

        }
    }

    @Override
    public void onCancel() {
        RecordActivity recordActivity = this.recordActivity;
        RecordActivity.finishMarking(recordActivity);
    }
}
