package settings;

import androidx.lifecycle.viewmodel.CreationExtras;

/** A key of the extras a ViewModel is created with (lifecycle's CreationExtras.Key). */
public interface SettingKey<T> extends CreationExtras.Key<T> {
}
