/*
 * Forwards a tapped row's item to one of BackupScreen's two callbacks, then calls refresh so the
 * list is loaded again.
 */
package app.backup.ui;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ForwardingAction implements Function1 {
    public final int type;
    public final BackupScreen screen;

    public ForwardingAction(BackupScreen screen, int type) {
        this.type = type;
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object p0) {
        // Type 0 expects a RestoreItem and uses onRestoreItem; any other type expects a
        // RestoreCloudItem. refresh runs only if the callback returns normally.
        switch (type) {
            case 0: {
                RestoreItem restoreItem = (RestoreItem) p0;
                this.screen.onRestoreItem.invoke(restoreItem);
                this.screen.refresh();
                break;
            }
            default: {
                RestoreCloudItem restoreCloudItem = (RestoreCloudItem) p0;
                this.screen.onRestoreCloudItem.invoke(restoreCloudItem);
                this.screen.refresh();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
