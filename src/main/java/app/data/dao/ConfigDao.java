package app.data.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.data.CollectionEntity;

/** The CollectionEntity table's DAO (AppDatabase.collectionDao()): the saved config snippets. */
public interface ConfigDao {
    /** Every collection, newest id first, again after each change of the table. */
    LiveData<List<CollectionEntity>> getAllCollections();

    /** Every collection, newest id first, read once (for a backup). */
    List<CollectionEntity> loadCollections();

    /** The database the collections are kept in. */
    androidx.room.RoomDatabase getDatabase();
}
