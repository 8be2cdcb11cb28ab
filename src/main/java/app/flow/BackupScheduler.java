package app.flow;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.UUID;

import app.backup.BackupWorker;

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

    /**
     * Enqueues a backup of the configs as the zip name: kept locally, or uploaded to the WebDAV
     * server when cloud is set. Returns the work's id.
     */
    public UUID backup(boolean cloud, String name) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(BackupWorker.class)
                .setInputData(new Data.Builder().putBoolean(BackupWorker.KEY_CLOUD, cloud).putString(BackupWorker.KEY_NAME, name).build())
                .build();
        workManager.enqueue(request);
        return request.getId();
    }
}
