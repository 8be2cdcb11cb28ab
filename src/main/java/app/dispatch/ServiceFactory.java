package app.dispatch;

import android.os.Build;

import app.config.DirectConfigFileStore;
import app.config.StoragePermissionChecker;
import app.config.io.AppSettings;
import app.ui.util.DialogUtils;
import kotlin.jvm.functions.Function0;

/**
 * Builds an app-wide service on first use; kind selects which.
 */
public final class ServiceFactory implements Function0<Object> {
    public final int kind;

    public ServiceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 6:
                return DialogUtils.getContext().getPackageManager();
            case 7:
            case 8:
                return new AppSettings(DialogUtils.getContext());
            case 15:
                // Nothing: the hook-item dialog's delete for an item that is not in the list yet.
                return kotlin.Unit.INSTANCE;
            case 24:
                // The config file store: direct file access up to Android 10, then folder grants:
                // each app's own folder from Android 13, Android/data before that.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    return new DirectConfigFileStore();
                }
                return new StoragePermissionChecker(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? 0 : 1);
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
