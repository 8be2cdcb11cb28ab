package app.backup;

import androidx.work.WorkInfo;

/**
 * Case numbers of the backup work states: 1 succeeded and 2 failed end the work.
 */
public final class BackupStateSwitchMap {
    public static final int[] $SwitchMap$app$util4$BackupState = new int[WorkInfo.State.values().length];

    static {
        $SwitchMap$app$util4$BackupState[WorkInfo.State.SUCCEEDED.ordinal()] = 1;
        $SwitchMap$app$util4$BackupState[WorkInfo.State.FAILED.ordinal()] = 2;
        $SwitchMap$app$util4$BackupState[WorkInfo.State.CANCELLED.ordinal()] = 3;
    }

    private BackupStateSwitchMap() {
    }
}
