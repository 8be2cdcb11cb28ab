/*
 * Builds objects for ConfigActivity on demand: type 0 gives a new AppSettings bound to the
 * activity, and any other type gives a ConfigTagAdapter; each invoke creates a fresh instance.
 */
package app.config.listeners;

import me.galriZo.feature.config.ui.ConfigActivity;

import app.config.io.AppSettings;
import app.config.tags.ConfigTagAdapter;
import kotlin.jvm.functions.Function0;

public final class ConfigFactorySupplier implements Function0 {
    public final int type;
    public final ConfigActivity activity;

    public ConfigFactorySupplier(ConfigActivity configActivity, int i) {
        this.type = i;
        this.activity = configActivity;
    }

    @Override
    public final Object invoke() {
        ConfigActivity configActivity = this.activity;
        switch (this.type) {
            case 0:
                return new AppSettings(configActivity);
            default:
                // The adapter is wired with a type 3 activity callback, plus ContextMenuCreator 0
                // for context menus and ContextMenuCreator 1 for selection changes.
                return new ConfigTagAdapter(new ConfigActivityCallback(configActivity, 3), new ContextMenuCreator(configActivity, 0),
                        new ContextMenuCreator(configActivity, 1));
        }
    }
}
