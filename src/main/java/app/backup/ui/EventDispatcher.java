/*
 * Adapts a BackupController's restore handlers to a one-argument Kotlin function. Types 0 and 2
 * cast the argument to RestoreItem and call handleRestoreItem, while type 1 and any other value
 * cast it to RestoreCloudItem and call handleRestoreCloudItem; every branch returns Unit.
 */
package app.backup.ui;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class EventDispatcher implements Function1 {
    public final int type;
    public final BackupController controller;

    public EventDispatcher(BackupController controller, int type) {
        this.type = type;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object p0) {
        // A mismatched argument, such as a RestoreCloudItem given to type 0, throws
        // ClassCastException before the controller is reached.
        switch (type) {
            case 0:
                RestoreItem restoreItem = (RestoreItem) p0;
                this.controller.handleRestoreItem(restoreItem);
                return Unit.INSTANCE;
            case 1:
                RestoreCloudItem restoreCloudItem = (RestoreCloudItem) p0;
                this.controller.handleRestoreCloudItem(restoreCloudItem);
                return Unit.INSTANCE;
            case 2:
                RestoreItem restoreItem2 = (RestoreItem) p0;
                this.controller.handleRestoreItem(restoreItem2);
                return Unit.INSTANCE;
            default:
                RestoreCloudItem restoreCloudItem2 = (RestoreCloudItem) p0;
                this.controller.handleRestoreCloudItem(restoreCloudItem2);
                return Unit.INSTANCE;
        }
    }
}
