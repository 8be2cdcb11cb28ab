/*
 * Declares an abstract database type extending AppDatabase2 with one record DAO accessor, plus
 * static fields for a shared instance, a lock, a companion, two migrations and a converter.
 */
package me.galriZo.data.local.db;

import app.hook.util.AppDatabase2;

import n4.DatabaseCompanion;

import rd.VersionMigration;
import rd.RecordConverter;

import app.data.dao.RecordDao;

public abstract class RecordDatabase extends AppDatabase2 {

    public abstract RecordDao recordDao();

    /**
     * Because the field is volatile, a write from one thread is visible to later reads on other
     * threads.
     */
    public static volatile RecordDatabase INSTANCE = null;
    public static final Object LOCK = new Object();
    public static final DatabaseCompanion Companion = new DatabaseCompanion(21);

    public static final VersionMigration FIRST_MIGRATION = new VersionMigration(1, 2, 6);
    public static final VersionMigration SECOND_MIGRATION = new VersionMigration(2, 3, 7);
    public static final RecordConverter DATABASE_CALLBACK = new RecordConverter();
}
