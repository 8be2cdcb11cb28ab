/*
 * Lazily hands a ConfigActivity's view model provider factory, view model store or default
 * creation extras to whatever calls invoke, with the integer type picking which one; every call
 * reads the value afresh from the activity.
 */
package app.config.listeners;

import kotlin.jvm.functions.Function0;
import me.galriZo.feature.config.ui.ConfigActivity;

public final class ActivityViewModelSupplier implements Function0 {
    public final int type;
    public final ConfigActivity activity;

    public ActivityViewModelSupplier(ConfigActivity configActivity, int i) {
        this.type = i;
        this.activity = configActivity;
    }

    // Types 0-2 and 3-5 supply the same view model parts for two separate view models
    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            case 2:
                return this.activity.getDefaultViewModelCreationExtras();
            case 3:
                return this.activity.getDefaultViewModelProviderFactory();
            case 4:
                return this.activity.getViewModelStore();
            // Any type other than 0 to 4, including 5, falls through here and yields the creation
            // extras.
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
