package app.record;

import kotlin.jvm.functions.Function1;

/** A record row's owner: a tap hands the row's record to callback. */
public class RecordOwner {
    public final Function1 callback;

    public RecordOwner(Function1 callback) {
        this.callback = callback;
    }
}
