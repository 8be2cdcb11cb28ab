package app.hook.util;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * RoomDatabase with the members a Room 2.7 _Impl overrides (createOpenDelegate and the KClass
 * forms of the migration and converter lists), handed on to room-runtime 2.6.1.
 */
public abstract class AppDatabase2 extends RoomDatabase {

    protected abstract RoomOpenDelegate createOpenDelegate();

    public List<Migration> createAutoMigrations(Map<KClass<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
        return new HashSet<>();
    }

    public Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
        return new HashMap<>();
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenDelegate delegate = createOpenDelegate();
        RoomOpenHelper callback = new RoomOpenHelper(config, delegate, delegate.identityHash, delegate.legacyIdentityHash);
        return config.sqliteOpenHelperFactory.create(
                SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build());
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        Map<KClass<? extends AutoMigrationSpec>, AutoMigrationSpec> specs = new HashMap<>();
        for (Map.Entry<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> entry : autoMigrationSpecs.entrySet()) {
            specs.put(JvmClassMappingKt.getKotlinClass(entry.getKey()), entry.getValue());
        }
        return createAutoMigrations(specs);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        Set<Class<? extends AutoMigrationSpec>> specs = new HashSet<>();
        for (KClass<? extends AutoMigrationSpec> spec : getRequiredAutoMigrationSpecClasses()) {
            specs.add(JvmClassMappingKt.getJavaClass(spec));
        }
        return specs;
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> converters = new HashMap<>();
        for (Map.Entry<KClass<?>, List<KClass<?>>> entry : getRequiredTypeConverterClasses().entrySet()) {
            List<Class<?>> classes = new ArrayList<>();
            for (KClass<?> converter : entry.getValue()) {
                classes.add(JvmClassMappingKt.getJavaClass(converter));
            }
            converters.put(JvmClassMappingKt.getJavaClass(entry.getKey()), classes);
        }
        return converters;
    }

    /** Empties every table the invalidation tracker observes, in one transaction. */
    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            for (String table : getInvalidationTracker().getTablesNames$room_runtime_release()) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    List<? extends RoomDatabase.Callback> callbacks() {
        return mCallbacks == null ? Collections.emptyList() : mCallbacks;
    }

    void opened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }
}
