package params;

import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.LinkedHashMap;

import settings.SettingKey;

/**
 * The extras a ViewModel is created with (lifecycle's CreationExtras, whose map only the library
 * reaches): values by key.
 */
public abstract class ParamMap extends CreationExtras {
    public final LinkedHashMap values = new LinkedHashMap();

    public abstract Object get(SettingKey key);

    @Override
    @SuppressWarnings("unchecked")
    public <T> T get(CreationExtras.Key<T> key) {
        return (T) values.get(key);
    }
}
