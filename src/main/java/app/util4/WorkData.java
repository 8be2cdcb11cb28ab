package app.util4;

import androidx.work.Data;

/** A work spec's input or output androidx.work.Data. */
public final class WorkData {
    public static final WorkData EMPTY = new WorkData(Data.EMPTY);

    public final Data data;

    public WorkData(Data data) {
        this.data = data;
    }
}
