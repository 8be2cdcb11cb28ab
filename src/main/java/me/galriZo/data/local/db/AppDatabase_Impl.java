package me.galriZo.data.local.db;

import androidx.room.InvalidationTracker;

import java.util.HashMap;

import app.data.dao.BackupStateSwitchMap;
import app.data.dao.ConfigDao;
import app.data.dao.RecordRepository;
import app.hook.util.RoomOpenDelegate;
import dao.AppOpenDelegate;
import dao.TemplateDao;

/** AppDatabase as Room builds it; each DAO is made on first use and then reused. */
public final class AppDatabase_Impl extends AppDatabase {
    private RecordRepository recordRepository;
    private BackupStateSwitchMap configs;
    private TemplateDao collections;

    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        return new AppOpenDelegate(this);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), "AppConfig", "CollectionEntity", "ExtensionConfigEntity");
    }

    @Override
    public synchronized RecordRepository recordRepository() {
        if (recordRepository == null) {
            recordRepository = new RecordRepository(this);
        }
        return recordRepository;
    }

    @Override
    public synchronized BackupStateSwitchMap backupStateSwitchMap() {
        if (configs == null) {
            configs = new BackupStateSwitchMap(this);
        }
        return configs;
    }

    @Override
    public synchronized ConfigDao configDao() {
        if (collections == null) {
            collections = new TemplateDao(this);
        }
        return collections;
    }
}
