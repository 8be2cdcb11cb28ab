/*
 * Reacts to a WorkInfo update for one backup job. When the job's state is FAILED, it shows a
 * failure toast through the activity: the local message for variant 0, the cloud message
 * otherwise. When the state maps to switch index 1 or 2, it removes the activity's observers from
 * the status that BackupScheduler returns for the job's UUID. Both branches run the same steps and
 * differ only in the message string.
 */
package app.backup;

import kotlin.jvm.functions.Function1;

import java.util.UUID;

import androidx.work.WorkInfo;
import androidx.work.WorkInfo.State;

import me.galriZo.feature.main.ui.MainActivity;
import me.galrizo.normal.R;

import app.config.io.ToastUtil;
import app.flow.BackupScheduler;

import kotlin.Unit;

public final class AutoBackupCallback implements Function1 {
    /** 0 reports the local auto backup, any other value the cloud auto backup. */
    public final int variant;
    public final MainActivity activity;
    public final UUID uuid;

    public AutoBackupCallback(MainActivity mainActivity, UUID uuid, int variant) {
        this.variant = variant;
        this.activity = mainActivity;
        this.uuid = uuid;
    }

    @Override // app.functions.Action
    public final Object invoke(Object input) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        int switchIndex = -1;
        State backupState = State.FAILED;
        State resultState = null;
        UUID uuid = this.uuid;
        MainActivity mainActivity = this.activity;
        // The input is cast to WorkInfo. A null input shows no toast, leaves switchIndex at -1,
        // removes no observer and still returns Unit.
        WorkInfo backupResult = (WorkInfo) input;
        switch (variant) {
            case 0:
                int localRequestCode = MainActivity.REQUEST_CODE;
                if ((backupResult != null ? backupResult.getState() : null) == backupState) {
                    ToastUtil.show(mainActivity, mainActivity.getString(R.string.backup_tip_local_auto_backup_failed));
                }
                if (backupResult != null) {
                    resultState = backupResult.getState();
                }
                if (resultState != null) {
                    // The switch map turns the state's ordinal into a small case number.
                    // switchIndex stays -1 when no state is available.
                    switchIndex = BackupStateSwitchMap.$SwitchMap$app$util4$BackupState[resultState.ordinal()];
                }
                if (switchIndex == 1 || switchIndex == 2) {
                    // Observers registered with the activity as owner are removed from this job's
                    // status, but only after one of the two mapped states arrives; any other state
                    // leaves them attached for later updates.
                    BackupScheduler.getInstance(mainActivity).getStatusById(uuid).removeObservers(mainActivity);
                }
                return unit;
            default:
                int cloudRequestCode = MainActivity.REQUEST_CODE;
                if ((backupResult != null ? backupResult.getState() : null) == backupState) {
                    ToastUtil.show(mainActivity, mainActivity.getString(R.string.backup_tip_cloud_auto_backup_failed));
                }
                if (backupResult != null) {
                    resultState = backupResult.getState();
                }
                if (resultState != null) {
                    switchIndex = BackupStateSwitchMap.$SwitchMap$app$util4$BackupState[resultState.ordinal()];
                }
                if (switchIndex == 1 || switchIndex == 2) {
                    BackupScheduler.getInstance(mainActivity).getStatusById(uuid).removeObservers(mainActivity);
                }
                return unit;
        }
    }
}
