/*
 * Builds one insert adapter, plus the kind 4 delete and kind 5 update adapters from
 * EntityDeleteOrUpdateAdapter, all for the ExtensionConfigEntity table. It also reads every stored
 * extension config through a query helper.
 */
package app.data.dao;

import java.util.List;

import app.hook.util.AppDatabase2;
import app.work.dao.WorkSpecQueries;

/**
 * The ExtensionConfigEntity table's DAO (AppDatabase.extensionConfigDao()). ExtensionConfigWriter
 * inserts, updates and deletes extension configs through its adapters.
 */
public final class ExtensionConfigDao {
    public final  AppDatabase2 database;

    public final   EntityWriteAdapter inserter;

    public final   EntityDeleteOrUpdateAdapter extensionDeleter;

    public final   EntityDeleteOrUpdateAdapter extensionUpdater;

    public ExtensionConfigDao( AppDatabase2 database) {
        this.database = database;
        this.inserter = new EntityWriteAdapter(2);
        // Kind 4 gives DELETE FROM `ExtensionConfigEntity` WHERE `id` = ? and binds only the
        // entity's id.
        this.extensionDeleter = new EntityDeleteOrUpdateAdapter(4);
        this.extensionUpdater = new EntityDeleteOrUpdateAdapter(5);
    }

    public final  List loadExtensionConfigs() {
       // The query object and the flags true and false go as given to the static helper, whose
       // result is cast to List.
       WorkSpecQueries query = new WorkSpecQueries(17);
       return (List) com.bumptech.glide.u6e6u6d6u6e2.ۦۗۛ(this.database, true, false, query);
    }
}
