package app.template;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.u6e6u6d7u6df;

import contexts.MainCoroutineContext;

import core.Lazy;

import coroutines.HttpClient;

import app.data.dao.RecordRepository;

import app.dispatch.ServiceFactory;

import entities.AppConfigEntity;
import entities.ExtensionConfig;

import me.galriZo.data.local.db.AppDatabase;

import repositories.TemplateRepository;

import scheduling.Dispatchers;

/**
 * ViewModel that launches repository and database work in its coroutine scope.
 */
public final class EditorViewModel extends AndroidViewModel {
    public final TemplateRepository repository;
    public final RecordRepository recordRepository;
    public final Lazy lazyRepo;

    /**
     * recordRepository comes from the AppDatabase instance for this application, while the
     * template repository is created per ViewModel.
     */
    public EditorViewModel(Application application) {
        super(application);
        // Initialize repositories
        this.recordRepository = AppDatabase.Companion.getInstance(application).recordRepository();
        this.repository = new TemplateRepository(application);
        this.loadingState = new u6e6u6d7u6df();
        this.errorState = new u6e6u6d7u6df();

        this.lazyRepo =
                new Lazy(new ServiceFactory(24));
    }

    public final u6e6u6d7u6df loadingState;
    public final u6e6u6d7u6df errorState;

    /**
     * All launches use viewModelScope, so their work is cancelled when the ViewModel is cleared.
     * Uses TemplateSyncCoroutine mode 1 on Dispatchers.IO.
     */
    public final void updateExtensions(ExtensionConfig... configs) {
        HttpClient.launch(
                ViewModelKt.getViewModelScope(this),
                Dispatchers.IO,
                0,
                new TemplateSyncCoroutine(this, configs, null, 1),
                2);
    }

    /**
     * Unlike the other launches, this runs on the main context and is static, taking the ViewModel
     * explicitly.
     */
    public static final void launchPreload(EditorViewModel teListView) {
        HttpClient.launch(
                ViewModelKt.getViewModelScope(teListView),
                MainCoroutineContext.INSTANCE,
                0,
                new ExtensionAction(teListView, null, 1),
                2);
    }

    public final void saveConfigs(AppConfigEntity... entity) {
        HttpClient.launch(
                ViewModelKt.getViewModelScope(this),
                Dispatchers.IO,
                0,
                new TemplateSaveCoroutine(this, entity, null, 1),
                2);
    }

    /**
     * Passes no context, launch argument 3 instead of 2, and TemplateSyncCoroutine mode 0.
     */
    public final void syncExtensions(ExtensionConfig... ec) {
        HttpClient.launch(
                ViewModelKt.getViewModelScope(this),
                null,
                0,
                new TemplateSyncCoroutine(this, ec, null, 0),
                3);
    }
}
