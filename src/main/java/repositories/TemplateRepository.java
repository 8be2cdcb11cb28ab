package repositories;

import android.content.Context;

import androidx.lifecycle.LiveData;

import java.util.List;

import app.data.ExtensionConfig;
import app.data.dao.AppConfigDao;
import app.data.dao.ConfigDao;
import app.work.dao.WorkSpecQueries;
import me.galriZo.data.local.db.AppDatabase;

/** The app database's DAOs for the view models: collections (dao) and hook configs (configDao). */
public final class TemplateRepository {
    public final AppDatabase database;
    public final ConfigDao dao;
    public final AppConfigDao configDao;

    public TemplateRepository(Context context) {
        database = AppDatabase.Companion.getInstance(context);
        dao = database.collectionDao();
        configDao = database.appConfigDao();
    }

    /** Every extension config, newest id first, again after each change of the table. */
    public LiveData<List<ExtensionConfig>> getExtensionConfigByLiveData() {
        return database.getInvalidationTracker().createLiveData(new String[]{"ExtensionConfigEntity"}, false,
                () -> (List<ExtensionConfig>) com.bumptech.glide.u6e6u6d6u6e2.ۦۗۛ(database, true, false, new WorkSpecQueries(19)));
    }
}
