package app.dispatch;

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
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
