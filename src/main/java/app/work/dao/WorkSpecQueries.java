/*
 * Bundles many small database reads, deletes and character tests into one Function1, where the
 * classId given at construction picks which branch invoke runs on each call. Most branches take an
 * SqlDatabase, run one fixed SQL statement, walk the rows with moveToNext, build a list of
 * entities or strings, and close the statement in a finally block whether or not reading fails.
 * The three workspec reads share readWorkSpecs, which maps every column of a row, including a
 * nested constraints object, into one WorkSpecRecord. Branch 28 also reads the name field, so that
 * instance must be built with the two-argument constructor. Any Throwable raised in a branch
 * leaves invoke through sneakyThrow as the same object.
 */
package app.work.dao;

import kotlin.jvm.functions.Function1;

import androidx.work.impl.constraints.controllers.ConstraintController;

import app.convert.WorkSpecConverters;

import kotlin.jvm.functions.Function0;

import app.data.AppConfigEntity;
import app.data.CollectionEntity;
import app.data.ExtensionConfig;

import app.flow.RecordFetcher;

import app.holder.ActionHolder;

import app.network.RequiredNetwork;

import app.payload.Payload;

import kotlin.Unit;

import sqlite.ClosableResource;
import sqlite.SqlDatabase;

import app.stats.PackageCount;
import app.stats.TypeCount;

import app.util4.BackupState;
import app.util4.WorkConstraints;
import app.util4.WorkData;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.locks.ReentrantLock;

import lookup.WorkSpecRecord;

/**
 * Implements the raw Function1, so invoke takes and returns Object, and each branch casts its
 * argument itself; passing the wrong type for the chosen classId ends in a ClassCastException.
 */
public final class WorkSpecQueries implements Function1 {

    /**
     * Values 0 through 28 select the named cases; any other value, negative ones included, falls
     * to the default branch and runs the content-uri-trigger workspec query.
     */
    public final int classId;

    /** The unique work name branch 28 lists the work of. */
    public String name;

    /**
     * Leaves name null, which is enough for every branch except 28, the only one that binds name.
     */
    public WorkSpecQueries(int i) {
        this.classId = i;
    }

    /**
     * Chains to the one-argument constructor so classId is set the same way, then stores the name
     * that case 28 binds into its query.
     */
    public WorkSpecQueries(int i, String name) {
        this(i);
        this.name = name;
    }

    @Override
    public final Object invoke(Object obj) {
        // The try wraps the whole switch so that exceptions from query, the cursor reads or close
        // all reach the single catch below.
        try {
            switch (this.classId) {
                case 0: {
                    // Fails with a NullPointerException for null, otherwise with a ClassCastException
                    Payload payload = (Payload) obj;
                    payload.getClass();
                    throw new ClassCastException();
                }
                case 1:
                    // True only for the hyphen; case 2 runs the very same test, so either classId
                    // gives the same predicate.
                    return Boolean.valueOf(((Character) obj).charValue() == '-');
                case 2:
                    return Boolean.valueOf(((Character) obj).charValue() == '-');
                case 3: {
                    char c = (Character) obj;
                    // Accepts the letter T in either case: 'T' and 't' give true, any other
                    // character such as 'x' gives false.
                    return Boolean.valueOf(c == 'T' || c == 't');
                }
                case 4:
                    // True only for the colon; case 5 repeats this exact test.
                    return Boolean.valueOf(((Character) obj).charValue() == ':');
                case 5:
                    return Boolean.valueOf(((Character) obj).charValue() == ':');
                case 6: {
                    // Decimal digit check
                    char c = (Character) obj;
                    // The colon is the character right after '9', so this half-open range covers
                    // exactly '0' through '9': '9' gives true and ':' gives false.
                    return Boolean.valueOf('0' <= c && c < ':');
                }
                case 7: {
                    String key = (String) obj;
                    // A new, unlocked ReentrantLock is built on every call, so two calls never
                    // return the same lock object.
                    return new ReentrantLock();
                }
                case 8:
                    // Uses the runtime class of the controller, not its declared type, so a
                    // subclass reports its own simple name.
                    return ((ConstraintController) obj).getClass().getSimpleName();
                case 9: {
                    Function0 dispatch = ((ActionHolder) obj).dispatch;
                    // A holder with no dispatch is skipped quietly, and the result is Unit
                    // either way.
                    if (dispatch != null) {
                        dispatch.invoke();
                    }
                    return Unit.INSTANCE;
                }
                case 10: {
                    SqlDatabase sqlDatabase = (SqlDatabase) obj;
                    // UNION drops duplicate rows, so a package enabled in both AppConfig and
                    // ExtensionConfigEntity shows up once; only rows whose enable equals exactly 1
                    // count, and the query sets no order on the result.
                    ClosableResource query = sqlDatabase.query("SELECT packageName FROM AppConfig WHERE enable = 1 UNION SELECT packageName FROM ExtensionConfigEntity WHERE enable = 1");
                    try {
                        ArrayList arrayList = new ArrayList();
                        while (query.moveToNext()) {
                            // Column 0 is packageName, the only column the statement selects.
                            arrayList.add(query.getString(0));
                        }
                        return arrayList;
                    } finally {
                        query.close();
                    }
                }
                case 11: {
                    SqlDatabase sqlDatabase2 = (SqlDatabase) obj;
                    // ORDER BY ID DESC returns the row with the highest id first.
                    ClosableResource query2 = sqlDatabase2.query("SELECT * FROM AppConfig ORDER BY ID DESC");
                    try {
                        // Column positions are looked up once per query, before the loop, and then
                        // reused for every row.
                        int columnIndex = RecordFetcher.getColumnIndex(query2, "packageName");
                        int columnIndex2 = RecordFetcher.getColumnIndex(query2, "appName");
                        int columnIndex3 = RecordFetcher.getColumnIndex(query2, "versionName");
                        int columnIndex4 = RecordFetcher.getColumnIndex(query2, "description");
                        int columnIndex5 = RecordFetcher.getColumnIndex(query2, "config");
                        int columnIndex6 = RecordFetcher.getColumnIndex(query2, "enable");
                        int columnIndex7 = RecordFetcher.getColumnIndex(query2, "id");
                        ArrayList arrayList2 = new ArrayList();
                        while (query2.moveToNext()) {
                            String string = query2.getString(columnIndex);
                            String string2 = query2.getString(columnIndex2);
                            String string3 = query2.getString(columnIndex3);
                            String string4 = query2.getString(columnIndex4);
                            String string5 = query2.getString(columnIndex5);
                            // The stored enable value is read as a number and any nonzero value
                            // becomes true: 1 gives true, 0 gives false.
                            boolean z = ((int) query2.getLong(columnIndex6)) != 0;
                            // The id column is read as a long and narrowed to int; the constructor
                            // takes packageName, appName, versionName, description, config,
                            // enable, then id.
                            arrayList2.add(new AppConfigEntity(string, string2, string3, string4, string5, z, (int) query2.getLong(columnIndex7)));
                        }
                        return arrayList2;
                    } finally {
                        query2.close();
                    }
                }
                case 12: {
                    SqlDatabase sqlDatabase = (SqlDatabase) obj;
                    // Same table and ordering as case 11 but only packageName, so if the table
                    // does not change between calls this list lines up one-to-one with the
                    // entities from case 11.
                    ClosableResource query = sqlDatabase.query("SELECT packageName FROM AppConfig ORDER BY ID DESC");
                    try {
                        ArrayList arrayList = new ArrayList();
                        while (query.moveToNext()) {
                            arrayList.add(query.getString(0));
                        }
                        return arrayList;
                    } finally {
                        query.close();
                    }
                }
                case 13: {
                    SqlDatabase sqlDatabase2 = (SqlDatabase) obj;
                    // Runs the same statement with the same mapping as case 11, so both classIds
                    // give equal lists for the same table contents.
                    ClosableResource query2 = sqlDatabase2.query("SELECT * FROM AppConfig ORDER BY ID DESC");
                    try {
                        int columnIndex = RecordFetcher.getColumnIndex(query2, "packageName");
                        int columnIndex2 = RecordFetcher.getColumnIndex(query2, "appName");
                        int columnIndex3 = RecordFetcher.getColumnIndex(query2, "versionName");
                        int columnIndex4 = RecordFetcher.getColumnIndex(query2, "description");
                        int columnIndex5 = RecordFetcher.getColumnIndex(query2, "config");
                        int columnIndex6 = RecordFetcher.getColumnIndex(query2, "enable");
                        int columnIndex7 = RecordFetcher.getColumnIndex(query2, "id");
                        ArrayList arrayList2 = new ArrayList();
                        while (query2.moveToNext()) {
                            String string = query2.getString(columnIndex);
                            String string2 = query2.getString(columnIndex2);
                            String string3 = query2.getString(columnIndex3);
                            String string4 = query2.getString(columnIndex4);
                            String string5 = query2.getString(columnIndex5);
                            boolean z = ((int) query2.getLong(columnIndex6)) != 0;
                            arrayList2.add(new AppConfigEntity(string, string2, string3, string4, string5, z, (int) query2.getLong(columnIndex7)));
                        }
                        return arrayList2;
                    } finally {
                        query2.close();
                    }
                }
                case 14: {
                    SqlDatabase sqlDatabase11 = (SqlDatabase) obj;
                    // Reads every CollectionEntity row, highest id first.
                    ClosableResource query11 = sqlDatabase11.query("SELECT * FROM CollectionEntity ORDER BY ID DESC");
                    try {
                        int columnIndex18 = RecordFetcher.getColumnIndex(query11, "name");
                        int columnIndex19 = RecordFetcher.getColumnIndex(query11, "config");
                        int columnIndex20 = RecordFetcher.getColumnIndex(query11, "type");
                        int columnIndex21 = RecordFetcher.getColumnIndex(query11, "id");
                        ArrayList arrayList8 = new ArrayList();
                        while (query11.moveToNext()) {
                            // Constructor order is name, config, type, then id narrowed from long
                            // to int.
                            arrayList8.add(new CollectionEntity(query11.getString(columnIndex18), query11.getString(columnIndex19), query11.getString(columnIndex20), (int) query11.getLong(columnIndex21)));
                        }
                        return arrayList8;
                    } finally {
                        query11.close();
                    }
                }
                case 15: {
                    SqlDatabase sqlDatabase12 = (SqlDatabase) obj;
                    // With no WHERE clause this removes every row of CollectionEntity.
                    ClosableResource query12 = sqlDatabase12.query("DELETE FROM CollectionEntity");
                    try {
                        // A single step is taken on the statement; its result is ignored and no
                        // row data is read before close.
                        query12.moveToNext();
                    } finally {
                        query12.close();
                    }
                    return Unit.INSTANCE;
                }
                case 16: {
                    SqlDatabase sqlDatabase13 = (SqlDatabase) obj;
                    // Same statement and mapping as case 14.
                    ClosableResource query13 = sqlDatabase13.query("SELECT * FROM CollectionEntity ORDER BY ID DESC");
                    try {
                        int columnIndex22 = RecordFetcher.getColumnIndex(query13, "name");
                        int columnIndex23 = RecordFetcher.getColumnIndex(query13, "config");
                        int columnIndex24 = RecordFetcher.getColumnIndex(query13, "type");
                        int columnIndex25 = RecordFetcher.getColumnIndex(query13, "id");
                        ArrayList arrayList9 = new ArrayList();
                        while (query13.moveToNext()) {
                            arrayList9.add(new CollectionEntity(query13.getString(columnIndex22), query13.getString(columnIndex23), query13.getString(columnIndex24), (int) query13.getLong(columnIndex25)));
                        }
                        return arrayList9;
                    } finally {
                        query13.close();
                    }
                }
                case 17: {
                    SqlDatabase sqlDatabase8 = (SqlDatabase) obj;
                    // Reads every ExtensionConfigEntity row, highest id first.
                    ClosableResource query8 = sqlDatabase8.query("SELECT * FROM ExtensionConfigEntity ORDER BY ID DESC");
                    try {
                        int columnIndex8 = RecordFetcher.getColumnIndex(query8, "id");
                        int columnIndex9 = RecordFetcher.getColumnIndex(query8, "appName");
                        int columnIndex10 = RecordFetcher.getColumnIndex(query8, "packageName");
                        int columnIndex11 = RecordFetcher.getColumnIndex(query8, "config");
                        int columnIndex12 = RecordFetcher.getColumnIndex(query8, "enable");
                        ArrayList arrayList6 = new ArrayList();
                        while (query8.moveToNext()) {
                            // Unlike AppConfigEntity, ExtensionConfig takes the id first; enable
                            // is again true for any nonzero stored value.
                            arrayList6.add(new ExtensionConfig((int) query8.getLong(columnIndex8), query8.getString(columnIndex9), query8.getString(columnIndex10), query8.getString(columnIndex11), ((int) query8.getLong(columnIndex12)) != 0));
                        }
                        return arrayList6;
                    } finally {
                        query8.close();
                    }
                }
                case 18: {
                    SqlDatabase sqlDatabase9 = (SqlDatabase) obj;
                    // Removes only the rows whose packageName equals the value bound to the single
                    // placeholder; SQLite treats == as plain equality here.
                    ClosableResource query9 = sqlDatabase9.query("DELETE FROM ExtensionConfigEntity WHERE packageName == ?");
                    try {
                        // Placeholder indexes start at 1, so index 1 is the only placeholder in
                        // the statement, and it gets a fixed literal rather than a caller value.
                        query9.bindString(1, "模板配置");
                        query9.moveToNext();
                    } finally {
                        query9.close();
                    }
                    return Unit.INSTANCE;
                }
                case 19: {
                    SqlDatabase sqlDatabase10 = (SqlDatabase) obj;
                    ClosableResource query10 = sqlDatabase10.query("SELECT * FROM ExtensionConfigEntity ORDER BY ID DESC");
                    try {
                        int columnIndex13 = RecordFetcher.getColumnIndex(query10, "id");
                        int columnIndex14 = RecordFetcher.getColumnIndex(query10, "appName");
                        int columnIndex15 = RecordFetcher.getColumnIndex(query10, "packageName");
                        int columnIndex16 = RecordFetcher.getColumnIndex(query10, "config");
                        int columnIndex17 = RecordFetcher.getColumnIndex(query10, "enable");
                        ArrayList arrayList7 = new ArrayList();
                        while (query10.moveToNext()) {
                            // Same mapping as case 17, on the same statement.
                            arrayList7.add(new ExtensionConfig((int) query10.getLong(columnIndex13), query10.getString(columnIndex14), query10.getString(columnIndex15), query10.getString(columnIndex16), ((int) query10.getLong(columnIndex17)) != 0));
                        }
                        return arrayList7;
                    } finally {
                        query10.close();
                    }
                }
                case 20: {
                    SqlDatabase sqlDatabase6 = (SqlDatabase) obj;
                    // Groups records by package and counts them, largest group first; for rows
                    // from packages p1, p1, p2 it yields (p1, 2) then (p2, 1).
                    ClosableResource query6 = sqlDatabase6.query("SELECT packageName, COUNT(*) AS count FROM RecordEntity GROUP BY packageName ORDER BY COUNT(*) DESC");
                    try {
                        ArrayList arrayList4 = new ArrayList();
                        while (query6.moveToNext()) {
                            // Column 0 is packageName and column 1 is the count, narrowed from
                            // long to int.
                            arrayList4.add(new PackageCount(query6.getString(0), (int) query6.getLong(1)));
                        }
                        return arrayList4;
                    } finally {
                        query6.close();
                    }
                }
                case 21: {
                    SqlDatabase sqlDatabase7 = (SqlDatabase) obj;
                    // Same grouping as case 20 but by record type, again with the largest count
                    // first.
                    ClosableResource query7 = sqlDatabase7.query("SELECT type, COUNT(*) AS count FROM RecordEntity GROUP BY type ORDER BY COUNT(*) DESC");
                    try {
                        ArrayList arrayList5 = new ArrayList();
                        while (query7.moveToNext()) {
                            arrayList5.add(new TypeCount(query7.getString(0), (int) query7.getLong(1)));
                        }
                        return arrayList5;
                    } finally {
                        query7.close();
                    }
                }
                case 22: {
                    // Removes every RecordEntity row; the statement is stepped once and closed
                    // like the other deletes.
                    ClosableResource query = ((SqlDatabase) obj).query("DELETE FROM RecordEntity");
                    try {
                        query.moveToNext();
                    } finally {
                        query.close();
                    }
                    return Unit.INSTANCE;
                }
                case 23: {
                    SqlDatabase sqlDatabase5 = (SqlDatabase) obj;
                    // Only rows whose isRead matches the bound value are removed.
                    ClosableResource query5 = sqlDatabase5.query("DELETE FROM RecordEntity WHERE isRead = ?");
                    try {
                        // Binding 1 deletes rows with isRead = 1 and keeps rows with isRead = 0.
                        query5.bindLong(1, 1L);
                        query5.moveToNext();
                    } finally {
                        query5.close();
                    }
                    return Unit.INSTANCE;
                }
                case 24: {
                    SqlDatabase sqlDatabase4 = (SqlDatabase) obj;
                    // DISTINCT means a work_spec_id that appears in several SystemIdInfo rows is
                    // listed once.
                    ClosableResource query4 = sqlDatabase4.query("SELECT DISTINCT work_spec_id FROM SystemIdInfo");
                    try {
                        ArrayList arrayList3 = new ArrayList();
                        while (query4.moveToNext()) {
                            arrayList3.add(query4.getString(0));
                        }
                        return arrayList3;
                    } finally {
                        query4.close();
                    }
                }
                case 25: {
                    SqlDatabase sqlDatabase3 = (SqlDatabase) obj;
                    // Clears every WorkProgress row.
                    ClosableResource query3 = sqlDatabase3.query("DELETE FROM WorkProgress");
                    try {
                        query3.moveToNext();
                    } finally {
                        query3.close();
                    }
                    return Unit.INSTANCE;
                }
                case 26:
                    // Delegates to getPendingWork, which closes its own statement.
                    return getPendingWork(obj);
                case 27:
                    // Delegates to getRunningWork, which closes its own statement.
                    return getRunningWork(obj);
                case 28: {
                    SqlDatabase sqlDatabase = (SqlDatabase) obj;
                    // Keeps workspec ids linked to the bound name in workname, minus rows whose
                    // state is 2, 3 or 5; a spec with state 0 under that name is listed, one with
                    // state 3 is not.
                    ClosableResource query = sqlDatabase.query("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                    try {
                        // Binds the name from the two-argument constructor; the same instance
                        // always queries the same name.
                        query.bindString(1, this.name);
                        ArrayList arrayList = new ArrayList();
                        while (query.moveToNext()) {
                            arrayList.add(query.getString(0));
                        }
                        return arrayList;
                    } finally {
                        query.close();
                    }
                }
                default: {
                    SqlDatabase sqlDatabase = (SqlDatabase) obj;
                    // Picks workspec rows with state 0, schedule_requested_at equal to -1 and a
                    // non-empty content_uri_triggers value, ordered by last_enqueue_time
                    // ascending, so the earliest enqueued comes first.
                    ClosableResource query = sqlDatabase.query("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at=-1 AND LENGTH(content_uri_triggers)<>0 ORDER BY last_enqueue_time");
                    try {
                        // readWorkSpecs does not close the statement, so the finally block here is
                        // what releases it once the list is built.
                        return readWorkSpecs(query);
                    } finally {
                        query.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; writing throw in front lets the compiler accept that
            // invoke ends here without a return value.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Picks workspec rows with state 0 whose schedule_requested_at is anything but -1, the
     * opposite side of the test the default branch uses.
     */
    private final Object getPendingWork(Object obj) throws Exception {
        SqlDatabase sqlDatabase = (SqlDatabase) obj;
        // No ORDER BY, so row order is whatever the database returns.
        ClosableResource query = sqlDatabase.query("SELECT * FROM workspec WHERE state=0 AND schedule_requested_at<>-1");
        try {
            return readWorkSpecs(query);
        } finally {
            // Closes the statement on both the normal and the failing path, since readWorkSpecs
            // leaves that to its caller.
            query.close();
        }
    }

    /**
     * Lists every workspec row whose stored state is 1, mapped through readWorkSpecs like the
     * other workspec reads.
     */
    private final Object getRunningWork(Object obj) throws Exception {
        SqlDatabase sqlDatabase = (SqlDatabase) obj;
        ClosableResource query = sqlDatabase.query("SELECT * FROM workspec WHERE state=1");
        try {
            return readWorkSpecs(query);
        } finally {
            query.close();
        }
    }

    // Reads every row of a workspec query; the caller closes the statement
    private static ArrayList readWorkSpecs(ClosableResource query) {
        // All 33 column positions are found once up front, so the loop body only reads values by
        // index.
        int columnIndex = RecordFetcher.getColumnIndex(query, "id");
        int columnIndex2 = RecordFetcher.getColumnIndex(query, "state");
        int columnIndex3 = RecordFetcher.getColumnIndex(query, "worker_class_name");
        int columnIndex4 = RecordFetcher.getColumnIndex(query, "input_merger_class_name");
        int columnIndex5 = RecordFetcher.getColumnIndex(query, "input");
        int columnIndex6 = RecordFetcher.getColumnIndex(query, "output");
        int columnIndex7 = RecordFetcher.getColumnIndex(query, "initial_delay");
        int columnIndex8 = RecordFetcher.getColumnIndex(query, "interval_duration");
        int columnIndex9 = RecordFetcher.getColumnIndex(query, "flex_duration");
        int columnIndex10 = RecordFetcher.getColumnIndex(query, "run_attempt_count");
        int columnIndex11 = RecordFetcher.getColumnIndex(query, "backoff_policy");
        int columnIndex12 = RecordFetcher.getColumnIndex(query, "backoff_delay_duration");
        int columnIndex13 = RecordFetcher.getColumnIndex(query, "last_enqueue_time");
        int columnIndex14 = RecordFetcher.getColumnIndex(query, "minimum_retention_duration");
        int columnIndex15 = RecordFetcher.getColumnIndex(query, "schedule_requested_at");
        int columnIndex16 = RecordFetcher.getColumnIndex(query, "run_in_foreground");
        int columnIndex17 = RecordFetcher.getColumnIndex(query, "out_of_quota_policy");
        int columnIndex18 = RecordFetcher.getColumnIndex(query, "period_count");
        int columnIndex19 = RecordFetcher.getColumnIndex(query, "generation");
        int columnIndex20 = RecordFetcher.getColumnIndex(query, "next_schedule_time_override");
        int columnIndex21 = RecordFetcher.getColumnIndex(query, "next_schedule_time_override_generation");
        int columnIndex22 = RecordFetcher.getColumnIndex(query, "stop_reason");
        int columnIndex23 = RecordFetcher.getColumnIndex(query, "trace_tag");
        int columnIndex24 = RecordFetcher.getColumnIndex(query, "backoff_on_system_interruptions");
        int columnIndex25 = RecordFetcher.getColumnIndex(query, "required_network_type");
        int columnIndex26 = RecordFetcher.getColumnIndex(query, "required_network_request");
        int columnIndex27 = RecordFetcher.getColumnIndex(query, "requires_charging");
        int columnIndex28 = RecordFetcher.getColumnIndex(query, "requires_device_idle");
        int columnIndex29 = RecordFetcher.getColumnIndex(query, "requires_battery_not_low");
        int columnIndex30 = RecordFetcher.getColumnIndex(query, "requires_storage_not_low");
        int columnIndex31 = RecordFetcher.getColumnIndex(query, "trigger_content_update_delay");
        int columnIndex32 = RecordFetcher.getColumnIndex(query, "trigger_max_content_delay");
        int columnIndex33 = RecordFetcher.getColumnIndex(query, "content_uri_triggers");
        ArrayList arrayList = new ArrayList();
        while (query.moveToNext()) {
            String string = query.getString(columnIndex);
            // The stored state is kept as an int and mapped through WorkSpecConverters on every read.
            BackupState state = WorkSpecConverters.toState((int) query.getLong(columnIndex2));
            String string2 = query.getString(columnIndex3);
            String string3 = query.getString(columnIndex4);
            byte[] blob = query.getBlob(columnIndex5);
            WorkData data2 = WorkData.EMPTY;
            // The input and output blobs are each turned into WorkData through
            // RecordFetcher.toData.
            WorkData data = RecordFetcher.toData(blob);
            WorkData data3 = RecordFetcher.toData(query.getBlob(columnIndex6));
            long j = query.getLong(columnIndex7);
            long j2 = query.getLong(columnIndex8);
            long j3 = query.getLong(columnIndex9);
            int i = (int) query.getLong(columnIndex10);
            // Backoff policy, out-of-quota policy and network type are stored as ints and mapped
            // through WorkSpecConverters on each row, like the state.
            int backoffPolicy = WorkSpecConverters.toBackoffPolicy((int) query.getLong(columnIndex11));
            long j4 = query.getLong(columnIndex12);
            long j5 = query.getLong(columnIndex13);
            long j6 = query.getLong(columnIndex14);
            long j7 = query.getLong(columnIndex15);
            // run_in_foreground is true for any nonzero stored value.
            boolean z = ((int) query.getLong(columnIndex16)) != 0;
            int outOfQuotaPolicy = WorkSpecConverters.toOutOfQuotaPolicy((int) query.getLong(columnIndex17));
            int periodCount = (int) query.getLong(columnIndex18);
            int generation = (int) query.getLong(columnIndex19);
            long j8 = query.getLong(columnIndex20);
            int overrideGeneration = (int) query.getLong(columnIndex21);
            int stopReason = (int) query.getLong(columnIndex22);
            // trace_tag and backoff_on_system_interruptions are the only columns checked with
            // isNull, so a stored NULL stays null in the record instead of becoming a default
            // value.
            String traceTag = query.isNull(columnIndex23) ? null : query.getString(columnIndex23);
            // NULL gives null, 0 gives Boolean.FALSE, and any other number gives Boolean.TRUE.
            Boolean backoffOnInterruptions = query.isNull(columnIndex24) ? null : Boolean.valueOf(((int) query.getLong(columnIndex24)) != 0);
            int networkType = WorkSpecConverters.toNetworkType((int) query.getLong(columnIndex25));
            // The network request is stored as a blob and rebuilt by WorkSpecConverters, as are
            // the content URI triggers further down.
            RequiredNetwork networkRequest = WorkSpecConverters.toNetworkRequest(query.getBlob(columnIndex26));
            boolean requiresCharging = ((int) query.getLong(columnIndex27)) != 0;
            boolean requiresDeviceIdle = ((int) query.getLong(columnIndex28)) != 0;
            boolean requiresBatteryNotLow = ((int) query.getLong(columnIndex29)) != 0;
            boolean requiresStorageNotLow = ((int) query.getLong(columnIndex30)) != 0;
            long j9 = query.getLong(columnIndex31);
            long j10 = query.getLong(columnIndex32);
            LinkedHashSet contentUriTriggers = WorkSpecConverters.toContentUriTriggers(query.getBlob(columnIndex33));
            // The constraints object gathers the network request and type, the four requires
            // flags, the two trigger delays and the trigger set before the record is built.
            WorkConstraints constraints = new WorkConstraints(networkRequest, networkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, j9, j10, contentUriTriggers);
            // Argument order matters: state comes second, the constraints follow the three
            // durations, and the two nullable values come last.
            arrayList.add(new WorkSpecRecord(string, state, string2, string3, data, data3, j, j2, j3, constraints, i, backoffPolicy, j4, j5, j6, j7, z, outOfQuotaPolicy, periodCount, generation, j8, overrideGeneration, stopReason, traceTag, backoffOnInterruptions));
        }
        return arrayList;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast checks nothing and the original throwable is thrown
        // as is; the RuntimeException return type only exists so callers can write throw before
        // the call.
        throw (T) thrown;
    }
}
