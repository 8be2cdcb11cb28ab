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
    private RecordRepository extensionConfigDao;
    private BackupStateSwitchMap appConfigDao;
    private TemplateDao collectionDao;

    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        return new AppOpenDelegate(this);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), "AppConfig", "CollectionEntity", "ExtensionConfigEntity");
    }

    @Override
    public synchronized RecordRepository extensionConfigDao() {
        if (extensionConfigDao == null) {
            extensionConfigDao = new RecordRepository(this);
        }
        return extensionConfigDao;
    }

    @Override
    public synchronized BackupStateSwitchMap appConfigDao() {
        if (appConfigDao == null) {
            appConfigDao = new BackupStateSwitchMap(this);
        }
        return appConfigDao;
    }

    @Override
    public synchronized ConfigDao collectionDao() {
        if (collectionDao == null) {
            collectionDao = new TemplateDao(this);
        }
        return collectionDao;
    }
}
