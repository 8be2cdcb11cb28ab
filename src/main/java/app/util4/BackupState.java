package app.util4;

import androidx.work.WorkInfo;

/** A work spec's WorkInfo.State (the state column). */
public final class BackupState {
    public final WorkInfo.State state;

    public BackupState(WorkInfo.State state) {
        this.state = state;
    }
}
