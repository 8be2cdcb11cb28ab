package me.galriZo.data.local.db;

import androidx.room.InvalidationTracker;

import java.util.HashMap;

import app.data.dao.AppConfigDao;
import app.data.dao.ConfigDao;
import app.data.dao.ExtensionConfigDao;
import app.hook.util.RoomOpenDelegate;
import dao.AppOpenDelegate;
import dao.TemplateDao;

/** AppDatabase as Room builds it; each DAO is made on first use and then reused. */
public final class AppDatabase_Impl extends AppDatabase {
    private ExtensionConfigDao extensionConfigDao;
    private AppConfigDao appConfigDao;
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
    public synchronized ExtensionConfigDao extensionConfigDao() {
        if (extensionConfigDao == null) {
            extensionConfigDao = new ExtensionConfigDao(this);
        }
        return extensionConfigDao;
    }

    @Override
    public synchronized AppConfigDao appConfigDao() {
        if (appConfigDao == null) {
            appConfigDao = new AppConfigDao(this);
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
