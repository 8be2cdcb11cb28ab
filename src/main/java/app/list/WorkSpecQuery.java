/*
 * A Function1 that runs one of four fixed jobs on its argument, chosen by kind and parameterised
 * by value. Kind 0 briefly switches the current Compose snapshot to non-observable. Kinds 1 and 2
 * mark a RecordEntity row as read or delete it by id. Any other kind reads a batch of workspec
 * rows into WorkSpecRecord objects. Each SQL branch prepares its statement from the SqlDatabase
 * argument, binds and steps it, and closes it in a finally block; any throwable is rethrown
 * unchanged, undeclared and unwrapped.
 */
package app.list;

import app.animation.lazy.LayoutScope;

import app.flow.RecordFetcher;

import app.util4.BackupState;

import app.util4.WorkData;

import sqlite.ClosableResource;

import sqlite.SqlDatabase;

import kotlin.jvm.functions.Function1;

import lookup.WorkSpecRecord;

import app.util4.WorkConstraints;

import kotlin.Unit;

import androidx.compose.runtime.snapshots.Snapshot;

import app.convert.WorkSpecConverters;

import java.util.ArrayList;

public final class WorkSpecQuery implements Function1 {

    /**
     * Selects the branch in invoke: 0, 1, 2, or any other value for the workspec query.
     */
    public final int kind;

    /**
     * The row id for kinds 1 and 2 and the scheduling limit for the workspec query; kind 0 does
     * not read it.
     */
    public final int value;

    /**
     * Always builds the kind 0 variant, keeping only i as value.
     */
    public WorkSpecQuery(ListContext mainThreadScope, int i) {
        this.kind = 0;
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // The try sends every failure, including SQL errors and a wrongly typed argument, to a
        // rethrow of the same throwable.
        try {
            int i = this.kind;
            Unit unit = Unit.INSTANCE;
            int param = this.value;
            switch (i) {
                case 0:
                    LayoutScope scope = (LayoutScope) obj;
                    Snapshot snapshot = Snapshot.Companion.getCurrentThreadSnapshot();
                    Function1 observer = null;
                    // Without a snapshot on this thread the observer stays null, and null is
                    // passed on.
                    if (snapshot != null) {
                        observer = snapshot.getReadObserver();
                    }
                    // Enters non-observable mode and restores the previous state at once, with no
                    // reads in between.
                    Snapshot.Companion.restoreNonObservable(snapshot, Snapshot.Companion.makeCurrentNonObservable(snapshot), observer);
                    // Throws NullPointerException when obj is null; this is the only use of scope.
                    scope.getClass();
                    return unit;
                case 1:
                    // The third placeholder leaves already-read rows untouched, so the update
                    // changes nothing when the row is already read or does not exist.
                    ClosableResource withReadEnabled = ((SqlDatabase) obj).prepare("UPDATE RecordEntity SET isRead = ? WHERE id = ? AND isRead != ?");
                    try {
                        // Placeholders are 1-based: 1 sets isRead, 2 is the id and 3 is the value
                        // compared against.
                        withReadEnabled.bindLong(1, 1L);
                        withReadEnabled.bindLong(2, (long) param);
                        withReadEnabled.bindLong(3, 1L);
                        // A single step runs the update, which returns no rows.
                        withReadEnabled.step();
                    } finally {
                        // Closing in finally releases the statement even when binding or stepping
                        // throws.
                        withReadEnabled.close();
                    }
                    return unit;
                case 2:
                    ClosableResource statement = ((SqlDatabase) obj).prepare("Delete FROM RecordEntity WHERE id = ?");
                    try {
                        // An id with no matching row deletes nothing and still returns Unit.
                        statement.bindLong(1, (long) param);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return unit;
                default:
                    // Picks rows with state 0 and schedule_requested_at -1, oldest
                    // last_enqueue_time first. The limit is value minus the count of rows already
                    // requested for scheduling that have empty content_uri_triggers and a state
                    // outside 2, 3 and 5, floored at 0. Example: value 20 with 15 such rows gives
                    // LIMIT 5; with 25 rows, MAX(-5, 0) gives 0 and an empty list.
                    ClosableResource readOnly = ((SqlDatabase) obj).prepare("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 ORDER BY last_enqueue_time LIMIT (SELECT MAX(?-COUNT(*), 0) FROM workspec WHERE schedule_requested_at<>-1 AND LENGTH(content_uri_triggers)=0 AND state NOT IN (2, 3, 5))");
                    try {
                        readOnly.bindLong(1, (long) param);
                        // Column positions are looked up once by name before the loop, so the row
                        // mapping does not depend on the column order of SELECT *.
                        int idColumn = RecordFetcher.columnIndex(readOnly, "id");
                        int stateColumn = RecordFetcher.columnIndex(readOnly, "state");
                        int workerClassNameColumn = RecordFetcher.columnIndex(readOnly, "worker_class_name");
                        int inputMergerClassNameColumn = RecordFetcher.columnIndex(readOnly, "input_merger_class_name");
                        int inputColumn = RecordFetcher.columnIndex(readOnly, "input");
                        int outputColumn = RecordFetcher.columnIndex(readOnly, "output");
                        int initialDelayColumn = RecordFetcher.columnIndex(readOnly, "initial_delay");
                        int intervalDurationColumn = RecordFetcher.columnIndex(readOnly, "interval_duration");
                        int flexDurationColumn = RecordFetcher.columnIndex(readOnly, "flex_duration");
                        int runAttemptCountColumn = RecordFetcher.columnIndex(readOnly, "run_attempt_count");
                        int backoffPolicyColumn = RecordFetcher.columnIndex(readOnly, "backoff_policy");
                        int backoffDelayDurationColumn = RecordFetcher.columnIndex(readOnly, "backoff_delay_duration");
                        int lastEnqueueTimeColumn = RecordFetcher.columnIndex(readOnly, "last_enqueue_time");
                        int minimumRetentionDurationColumn = RecordFetcher.columnIndex(readOnly, "minimum_retention_duration");
                        int scheduleRequestedAtColumn = RecordFetcher.columnIndex(readOnly, "schedule_requested_at");
                        int runInForegroundColumn = RecordFetcher.columnIndex(readOnly, "run_in_foreground");
                        int outOfQuotaPolicyColumn = RecordFetcher.columnIndex(readOnly, "out_of_quota_policy");
                        int periodCountColumn = RecordFetcher.columnIndex(readOnly, "period_count");
                        int generationColumn = RecordFetcher.columnIndex(readOnly, "generation");
                        int nextScheduleTimeOverrideColumn = RecordFetcher.columnIndex(readOnly, "next_schedule_time_override");
                        int nextScheduleTimeOverrideGenerationColumn = RecordFetcher.columnIndex(readOnly, "next_schedule_time_override_generation");
                        int stopReasonColumn = RecordFetcher.columnIndex(readOnly, "stop_reason");
                        int traceTagColumn = RecordFetcher.columnIndex(readOnly, "trace_tag");
                        int backoffOnSystemInterruptionsColumn = RecordFetcher.columnIndex(readOnly, "backoff_on_system_interruptions");
                        int requiredNetworkTypeColumn = RecordFetcher.columnIndex(readOnly, "required_network_type");
                        int requiredNetworkRequestColumn = RecordFetcher.columnIndex(readOnly, "required_network_request");
                        int requiresChargingColumn = RecordFetcher.columnIndex(readOnly, "requires_charging");
                        int requiresDeviceIdleColumn = RecordFetcher.columnIndex(readOnly, "requires_device_idle");
                        int requiresBatteryNotLowColumn = RecordFetcher.columnIndex(readOnly, "requires_battery_not_low");
                        int requiresStorageNotLowColumn = RecordFetcher.columnIndex(readOnly, "requires_storage_not_low");
                        int triggerContentUpdateDelayColumn = RecordFetcher.columnIndex(readOnly, "trigger_content_update_delay");
                        int triggerMaxContentDelayColumn = RecordFetcher.columnIndex(readOnly, "trigger_max_content_delay");
                        int contentUriTriggersColumn = RecordFetcher.columnIndex(readOnly, "content_uri_triggers");
                        ArrayList arrayList = new ArrayList();
                        // Each successful step yields one row, and the loop ends when step returns
                        // false.
                        while (readOnly.step()) {
                            String id = readOnly.getText(idColumn);
                            // The stored integers for state, backoff policy and out-of-quota
                            // policy go through WorkSpecConverters instead of being used raw.
                            BackupState state = WorkSpecConverters.intToState((int) readOnly.getLong(stateColumn));
                            String workerClassName = readOnly.getText(workerClassNameColumn);
                            String inputMergerClassName = readOnly.getText(inputMergerClassNameColumn);
                            WorkData input = RecordFetcher.fromBytes(readOnly.getBlob(inputColumn));
                            WorkData empty = WorkData.EMPTY;
                            WorkData output = RecordFetcher.fromBytes(readOnly.getBlob(outputColumn));
                            long initialDelay = readOnly.getLong(initialDelayColumn);
                            long intervalDuration = readOnly.getLong(intervalDurationColumn);
                            long flexDuration = readOnly.getLong(flexDurationColumn);
                            int runAttemptCount = (int) readOnly.getLong(runAttemptCountColumn);
                            int backoffPolicy = WorkSpecConverters.intToBackoffPolicy((int) readOnly.getLong(backoffPolicyColumn));
                            long backoffDelayDuration = readOnly.getLong(backoffDelayDurationColumn);
                            long lastEnqueueTime = readOnly.getLong(lastEnqueueTimeColumn);
                            long minimumRetentionDuration = readOnly.getLong(minimumRetentionDurationColumn);
                            long scheduleRequestedAt = readOnly.getLong(scheduleRequestedAtColumn);
                            // Integer flag columns become booleans: non-zero is true and 0 is
                            // false.
                            boolean runInForeground = ((int) readOnly.getLong(runInForegroundColumn)) != 0;
                            int outOfQuotaPolicy = WorkSpecConverters.intToOutOfQuotaPolicy((int) readOnly.getLong(outOfQuotaPolicyColumn));
                            int periodCount = (int) readOnly.getLong(periodCountColumn);
                            int generation = (int) readOnly.getLong(generationColumn);
                            long nextScheduleTimeOverride = readOnly.getLong(nextScheduleTimeOverrideColumn);
                            int nextScheduleTimeOverrideGeneration = (int) readOnly.getLong(nextScheduleTimeOverrideGenerationColumn);
                            int stopReason = (int) readOnly.getLong(stopReasonColumn);
                            // trace_tag and backoff_on_system_interruptions are the only columns
                            // checked for NULL. A NULL stays null, and a present backoff value
                            // maps to true when it is non-zero.
                            String traceTag = readOnly.isNull(traceTagColumn) ? null : readOnly.getText(traceTagColumn);
                            Number valueOf = readOnly.isNull(backoffOnSystemInterruptionsColumn) ? null : Integer.valueOf((int) readOnly.getLong(backoffOnSystemInterruptionsColumn));
                            Boolean backoffOnSystemInterruptions = valueOf != null ? Boolean.valueOf(valueOf.intValue() != 0) : null;
                            // The constraint columns are grouped into one WorkConstraints: the
                            // network request blob, the network type, the four requires flags, the
                            // two trigger delays and the content URI triggers blob.
                            arrayList.add(new WorkSpecRecord(id, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, new WorkConstraints(WorkSpecConverters.toNetworkRequest(readOnly.getBlob(requiredNetworkRequestColumn)), WorkSpecConverters.toNetworkType((int) readOnly.getLong(requiredNetworkTypeColumn)), ((int) readOnly.getLong(requiresChargingColumn)) != 0, ((int) readOnly.getLong(requiresDeviceIdleColumn)) != 0, ((int) readOnly.getLong(requiresBatteryNotLowColumn)) != 0, ((int) readOnly.getLong(requiresStorageNotLowColumn)) != 0, readOnly.getLong(triggerContentUpdateDelayColumn), readOnly.getLong(triggerMaxContentDelayColumn), WorkSpecConverters.toContentUriTriggers(readOnly.getBlob(contentUriTriggersColumn))), runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions));
                        }
                        // Returned after the loop, while the finally still closes the statement.
                        return arrayList;
                    } finally {
                        readOnly.close();
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword here only tells the compiler that this
            // path ends.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Arguments come value first, then kind, so new WorkSpecQuery(42, 2) deletes the row with id
     * 42.
     */
    public WorkSpecQuery(int i, int i2) {
        this.kind = i2;
        this.value = i;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is; at
        // the call site T is inferred as RuntimeException, which needs no throws clause.
        throw (T) thrown;
    }
}
