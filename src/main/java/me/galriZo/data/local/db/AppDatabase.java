/*
 * Declares an abstract database type extending AppDatabase2, with three abstract DAO accessors and
 * static fields for a shared instance slot, a companion object and six chained version migrations.
 */
package me.galriZo.data.local.db;

import app.hook.util.AppDatabase2;

import n4.DatabaseCompanion;

import rd.VersionMigration;

import app.data.dao.AppConfigDao;
import app.data.dao.ConfigDao;
import app.data.dao.ExtensionConfigDao;

public abstract class AppDatabase extends AppDatabase2 {

    public abstract ExtensionConfigDao extensionConfigDao();

    public abstract AppConfigDao appConfigDao();

    public abstract ConfigDao collectionDao();

    /**
     * Starts null, and nothing in this class assigns it, so a reader must handle the unset case.
     */
    public static AppDatabase instance = null;
    public static final DatabaseCompanion Companion = new DatabaseCompanion(20);

    /**
     * The pairs run 1→2 through 6→7 with no gap, and the third argument counts 0 to 5 in the same
     * order.
     */
    public static final VersionMigration MIGRATION_1_2 = new VersionMigration(1, 2, 0);
    public static final VersionMigration MIGRATION_2_3 = new VersionMigration(2, 3, 1);
    public static final VersionMigration MIGRATION_3_4 = new VersionMigration(3, 4, 2);
    public static final VersionMigration MIGRATION_4_5 = new VersionMigration(4, 5, 3);
    public static final VersionMigration MIGRATION_5_6 = new VersionMigration(5, 6, 4);
    public static final VersionMigration MIGRATION_6_7 = new VersionMigration(6, 7, 5);
}
