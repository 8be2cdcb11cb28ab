/*
 * Runs batch operations on template collections off the main thread. Each public method launches a
 * PreloadCoroutine in the view model scope on the IO dispatcher, and the coroutine's mode picks
 * the database operation it runs through the DAO in one transaction. The launches hand no result
 * back to the caller.
 */
package app.template;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import rc.CoroutineBuilders;

import app.data.CollectionEntity;
import app.data.dao.ConfigDao;

import repositories.TemplateRepository;

import scheduling.Dispatchers;

/**
 * ViewModel that runs collection operations on the template repository.
 */
public final class RepositoryViewModel extends AndroidViewModel {

    /**
     * Built once in the constructor; PreloadCoroutine reads its dao for every operation.
     */
    public final TemplateRepository templateRepo;

    /** The collections DAO. */
    public final kotlin.Lazy<ConfigDao> dao;

    public RepositoryViewModel(Application application) {
        super(application);
        templateRepo = new TemplateRepository(application);
        // Reading templateRepo.dao is deferred until the lazy value is first accessed.
        dao = kotlin.LazyKt.lazy(() -> templateRepo.dao);
    }

    /**
     * Mode 1 maps to database operation 0 in PreloadCoroutine.
     */
    public final void preloadCollections(CollectionEntity... entity) {
        CoroutineBuilders.launch(
                ViewModelKt.getViewModelScope(this),
                Dispatchers.IO,
                0,
                new PreloadCoroutine(this, entity, null, 1),
                2);
    }

    /** Inserts the collections: PreloadCoroutine mode 2, database operation 1. */
    public final void setCollections(CollectionEntity... entity) {
        CoroutineBuilders.launch(
                ViewModelKt.getViewModelScope(this),
                Dispatchers.IO,
                0,
                new PreloadCoroutine(this, entity, null, 2),
                2);
    }

    /** Deletes the collections: PreloadCoroutine mode 0, database operation 2. */
    public final void deleteCollections(CollectionEntity... entity) {
        CoroutineBuilders.launch(
                ViewModelKt.getViewModelScope(this),
                Dispatchers.IO,
                0,
                new PreloadCoroutine(this, entity, null, 0),
                2);
    }
}
