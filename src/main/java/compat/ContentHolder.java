package compat;

import android.app.Activity;

import androidx.appcompat.widget.SearchView;
import androidx.core.splashscreen.SplashScreen;

import app.splash.SplashInstaller;

import me.galriZo.feature.applist.ui.AppListActivity;

/**
 * Kind 17 installs the splash screen before Android 12; kind 18 is the app list's search field;
 * produce works out pointer changes.
 */
public final class ContentHolder implements SplashInstaller, SearchView.OnQueryTextListener {
    public final int kind;
    public final Object value;

    public ContentHolder(int kind, Object target) {
        this.kind = kind;
        this.value = target;
    }

    /** With Compose's PointerInputChangeEventProducer as value: the changes of a pointer event. */
    public event.EventBatch produce(event.EventBatch batch, provider.ViewProvider positions) {
        return event.EventBatch.produce(value, batch, positions);
    }

    @Override
    public SplashScreen install() {
        return SplashScreen.installSplashScreen((Activity) value);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /** Each change of the text searches the app list again. */
    @Override
    public boolean onQueryTextChange(String newText) {
        ((AppListActivity) value).getViewModel().search(newText);
        return true;
    }
}
