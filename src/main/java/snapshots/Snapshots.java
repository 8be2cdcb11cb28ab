/*
 * Gives Java static access to Compose's current-thread snapshot, its read observer, and the switch
 * to a non-observable snapshot and back.
 */
package snapshots;

import androidx.compose.runtime.snapshots.Snapshot;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Compose's snapshot calls behind Snapshot.withoutReadObservation (internal to Kotlin callers). */
public final class Snapshots {
    private Snapshots() {
    }

    public static Snapshot currentThreadSnapshot() {
        return Snapshot.Companion.getCurrentThreadSnapshot();
    }

    public static Function1<Object, Unit> readObserver(Snapshot snapshot) {
        return snapshot.getReadObserver();
    }

    public static Snapshot makeCurrentNonObservable(Snapshot previous) {
        return Snapshot.Companion.makeCurrentNonObservable(previous);
    }

    /**
     * Undoes makeCurrentNonObservable. It takes the snapshot that was replaced, the snapshot that
     * call returned, and the observer read before the switch.
     */
    public static void restoreNonObservable(Snapshot previous, Snapshot nonObservable, Function1<Object, Unit> observer) {
        Snapshot.Companion.restoreNonObservable(previous, nonObservable, observer);
    }
}
