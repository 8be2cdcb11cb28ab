/*
 * Supplies objects for an A33PermissionActivity on demand. Kind 0 builds a PermissionAdapter wired
 * to the activity through a DispatchLambda2 with code 0, and any other kind builds AppSettings for
 * the activity. Each invoke call makes a new object; nothing is cached here.
 */
package app.dispatch;

import kotlin.jvm.functions.Function0;

import app.config.io.AppSettings;
import me.galriZo.feature.settings.ui.A33PermissionActivity;

public final class ActivityObjectSupplier implements Function0 {
    public final int kind;
    public final A33PermissionActivity activity;

    public ActivityObjectSupplier(A33PermissionActivity a33PermissionActivity, int kind) {
        this.kind = kind;
        this.activity = a33PermissionActivity;
    }

    @Override // app.function.Supplier
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int mode = A33PermissionActivity.SORT_MODE;
                return new PermissionAdapter(new DispatchLambda2(0, this.activity));
            default:
                int mode2 = A33PermissionActivity.SORT_MODE;
                return new AppSettings(this.activity);
        }
    }
}
