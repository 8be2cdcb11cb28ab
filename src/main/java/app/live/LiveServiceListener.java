package app.live;

import android.os.RemoteException;

import app.registry.DeathHandler;
import app.registry.RegistryBinder;

/**
 * Listener for the framework's service, set once the main screen starts: a service that arrives
 * becomes the current one, and is dropped again when it dies.
 */
public final class LiveServiceListener {
    public final int kind;

    public LiveServiceListener(int kind) {
        this.kind = kind;
    }

    public void onServiceBind(LiveService service) {
        try {
            ((RegistryBinder) service.handle).binder.linkToDeath(new DeathHandler(1), 0);
            LiveServiceHolder.current = service;
        } catch (RemoteException e) {
            // Already dead: it never becomes the current service.
        }
    }
}
