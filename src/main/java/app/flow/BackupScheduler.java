package app.flow;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.UUID;

/**
 * The app's backup and restore work, run by WorkManager.
 */
public final class BackupScheduler {
    public final WorkManager workManager;

    private BackupScheduler(WorkManager workManager) {
        this.workManager = workManager;
    }

    public static BackupScheduler getInstance(Context context) {
        return new BackupScheduler(WorkManager.getInstance(context));
    }

    /** The state of one work request, as it changes. */
    public LiveData<WorkInfo> getWorkStatus(UUID id) {
        return workManager.getWorkInfoByIdLiveData(id);
    }

    public LiveData<WorkInfo> getStatusById(UUID id) {
        return getWorkStatus(id);
    }
}
