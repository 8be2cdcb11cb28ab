/*
 * Resolves a Long for a string key by passing the stored database, two boolean flags and a fresh
 * lookup task for that key to a shared helper.
 */
package lookup;

import app.hook.util.AppDatabase2;

import app.data.dao.EntityWriteAdapter;

import app.config.ui.LongLookupTask;

/**
 * Resolves long values by running a lookup task against the database.
 */
public final class LongResolver {

    public final AppDatabase2 database;
    public final EntityWriteAdapter cache;

    public LongResolver(AppDatabase2 database) {
        this.database = database;
        this.cache = new EntityWriteAdapter(5);
    }

    /**
     * The helper's result is cast to Long, so null passes through and a value of another type
     * throws ClassCastException.
     */
    public final Long resolve(String key) {
        return (Long) com.bumptech.glide.u6e6u6d6u6e2.ۦۗۛ(
                database, true, false,
                new LongLookupTask(key, 10));
    }
}
