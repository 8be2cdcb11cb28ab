package app.template;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.util.UUID;

import app.config.store.ConfigFileStore;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlinx.serialization.json.Json;

import app.lazy.Lazy;

import rc.CoroutineBuilders;

import app.data.dao.AppConfigDao;
import app.data.dao.ExtensionConfigDao;

import sqlite.ClosableResource;

import app.dispatch.ServiceFactory;

import app.backup.BackupWorker;
import app.config.settings.ServiceLocator;
import app.flow.BackupScheduler;

import app.data.AppConfigEntity;
import app.data.ExtensionConfig;

import me.galriZo.data.local.db.AppDatabase;

import repositories.TemplateRepository;

import scheduling.Dispatchers;

/**
 * ViewModel that launches repository and database work in its coroutine scope.
 */
public final class EditorViewModel extends AndroidViewModel {
    public final TemplateRepository repository;
    public final ExtensionConfigDao recordRepository;
    public final Lazy configFileStore;

    /**
     * recordRepository comes from the AppDatabase instance for this application, while the
     * template repository is created per ViewModel.
     */
    public EditorViewModel(Application application) {
        super(application);
        // Initialize repositories
        this.recordRepository = AppDatabase.Companion.getInstance(application).extensionConfigDao();
        this.repository = new TemplateRepository(application);
        this.localBackupWork = new MutableLiveData<>();
        this.cloudBackupWork = new MutableLiveData<>();

        this.configFileStore =
                new Lazy(new ServiceFactory(24));
    }

    public final MutableLiveData<UUID> localBackupWork;
    public final MutableLiveData<UUID> cloudBackupWork;

    /**
     * All launches use viewModelScope, so their work is cancelled when the ViewModel is cleared.
     * Uses TemplateSyncCoroutine mode 1 on Dispatchers.IO.
     */
    public final void updateExtensions(ExtensionConfig... configs) {
        CoroutineBuilders.launch(
                ViewModelKt.getViewModelScope(this),
                Dispatchers.IO,
                0,
                new TemplateSyncCoroutine(this, configs, 1),
                2);
    }

    /**
     * Unlike the other launches, this runs on the main context and is static, taking the ViewModel
     * explicitly.
     */
    public static final void launchPreload(EditorViewModel teListView) {
        CoroutineBuilders.launch(
                ViewModelKt.getViewModelScope(teListView),
                kotlinx.coroutines.Dispatchers.getMain(),
                0,
                new ExtensionAction(teListView, null, 1),
                2);
    }

    public final void saveConfigs(AppConfigEntity... entity) {
        CoroutineBuilders.launch(
                ViewModelKt.getViewModelScope(this),
                Dispatchers.IO,
                0,
                new TemplateSaveCoroutine(this, entity, 1),
                2);
    }

    /**
     * Inserts a new config (id 0) and gives it the id its row got, so later saves update that row.
     * Blocks: call it off the main thread.
     */
    public final void saveConfig(AppConfigEntity config) {
        AppConfigDao dao = repository.configDao;
        long id = com.bumptech.glide.u6e6u6d6u6e2.ۦۗۛ(dao.database, false, true, connection -> {
            dao.inserter.ۦۗۨ(connection, new Object[]{config});
            try (ClosableResource statement = connection.prepare("SELECT last_insert_rowid()")) {
                statement.step();
                return statement.getLong(0);
            }
        });
        config.setId((int) id);
    }

    /**
     * Passes no context, launch argument 3 instead of 2, and TemplateSyncCoroutine mode 0.
     */
    public final void syncExtensions(ExtensionConfig... ec) {
        CoroutineBuilders.launch(
                ViewModelKt.getViewModelScope(this),
                null,
                0,
                new TemplateSyncCoroutine(this, ec, 0),
                3);
    }

    /** Inserts extension configs (TemplateSyncCoroutine mode 2) and writes their config files. */
    public final void insertConfig(ExtensionConfig... configs) {
        CoroutineBuilders.launch(
                ViewModelKt.getViewModelScope(this),
                Dispatchers.IO,
                0,
                new TemplateSyncCoroutine(this, configs, 2),
                2);
    }

    /** Deletes configs from the database and their config files (TemplateSaveCoroutine mode 0). */
    public final void deleteConfigs(AppConfigEntity... entity) {
        CoroutineBuilders.launch(
                ViewModelKt.getViewModelScope(this),
                Dispatchers.IO,
                0,
                new TemplateSaveCoroutine(this, entity, 0),
                2);
    }

    /** Keeps a copy of a config deleted from the list, which ConfigFileStore.resetFromDeleted puts back. */
    public final void saveConfigToDeleted(AppConfigEntity config) {
        File file = ConfigFileStore.deletedFile(config.getPackageName());
        file.getParentFile().mkdirs();
        FilesKt.writeText(file, Json.Default.encodeToString(AppConfigEntity.Companion.serializer(), config), Charsets.UTF_8);
    }

    /** Called by the config writes once the database and the config files are written. */
    public final void onFinished() {
        // Each write is followed by an automatic backup: locally, and to the WebDAV server when one
        // is set. MainActivity watches both work ids and tells of a failure.
        BackupScheduler scheduler = BackupScheduler.getInstance(getApplication());
        localBackupWork.postValue(scheduler.backup(false, BackupWorker.AUTO_BACKUP));
        String baseUrl = ServiceLocator.getInstance().getBaseUrl();
        if (baseUrl != null && !baseUrl.isEmpty()) {
            cloudBackupWork.postValue(scheduler.backup(true, BackupWorker.AUTO_BACKUP));
        }
    }
}
