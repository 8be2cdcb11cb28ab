package app.data.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.data.AppConfigEntity;
import app.hook.util.AppDatabase2;
import app.work.dao.WorkSpecQueries;

/**
 * The AppConfig table's DAO (AppDatabase.appConfigDao()). EntityWriter inserts, updates
 * and deletes configs through its adapters.
 */
public final class AppConfigDao {
    public final AppDatabase2 database;
    public final EntityWriteAdapter inserter;
    public final EntityDeleteOrUpdateAdapter deleter;
    public final EntityDeleteOrUpdateAdapter updater;

    public AppConfigDao(AppDatabase2 database) {
        this.database = database;
        this.inserter = new EntityWriteAdapter(0);
        this.deleter = new EntityDeleteOrUpdateAdapter(0);
        this.updater = new EntityDeleteOrUpdateAdapter(1);
    }

    /** Every config, newest id first, again after each change of the table. */
    public final LiveData<List<AppConfigEntity>> getAllConfigs() {
        return database.getInvalidationTracker().createLiveData(new String[]{"AppConfig"}, false,
                () -> (List<AppConfigEntity>) com.bumptech.glide.u6e6u6d6u6e2.ۦۗۛ(database, true, false, new WorkSpecQueries(11)));
    }

    /** Every config, newest id first, read once (for a backup). */
    public final List<AppConfigEntity> loadConfigs() {
        return (List<AppConfigEntity>) com.bumptech.glide.u6e6u6d6u6e2.ۦۗۛ(database, true, false, new WorkSpecQueries(13));
    }
}
