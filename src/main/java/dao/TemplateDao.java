/*
 * Gives ConfigDao its database, a live list and a one-shot load of collections, both run through
 * u6e6u6d6u6e2's blocking helper; the adapters are public so CollectionEntity2 writes through
 * them.
 */
package dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.data.CollectionEntity;
import app.data.dao.ConfigDao;
import app.data.dao.EntityDeleteOrUpdateAdapter;
import app.data.dao.EntityWriteAdapter;
import app.hook.util.AppDatabase2;
import app.work.dao.WorkSpecQueries;

/** ConfigDao's implementation; CollectionEntity2 writes collections through its adapters. */
public final class TemplateDao implements ConfigDao {
    public final AppDatabase2 db;
    public final EntityWriteAdapter inserter;
    public final EntityDeleteOrUpdateAdapter deleter;
    public final EntityDeleteOrUpdateAdapter updater;

    public TemplateDao(AppDatabase2 db) {
        this.db = db;
        this.inserter = new EntityWriteAdapter(1);
        this.deleter = new EntityDeleteOrUpdateAdapter(2);
        this.updater = new EntityDeleteOrUpdateAdapter(3);
    }

    @Override
    public AppDatabase2 getDatabase() {
        return db;
    }

    @Override
    public LiveData<List<CollectionEntity>> getAllCollections() {
        // The LiveData reruns the block each time the invalidation tracker reports a change to the
        // CollectionEntity table; false means the block runs outside a transaction.
        return db.getInvalidationTracker().createLiveData(new String[]{"CollectionEntity"}, false,
                () -> (List<CollectionEntity>) com.bumptech.glide.u6e6u6d6u6e2.ۦۗۛ(db, true, false, new WorkSpecQueries(14)));
    }

    @Override
    public List<CollectionEntity> loadCollections() {
        // Blocking call: the helper asserts that it is neither on the main thread nor inside a
        // suspending transaction.
        return (List<CollectionEntity>) com.bumptech.glide.u6e6u6d6u6e2.ۦۗۛ(db, true, false, new WorkSpecQueries(16));
    }
}
