package app.registry;

import android.os.IBinder;
import android.os.IInterface;

/**
 * The client side of the framework's service: transactions go straight to its binder.
 */
public final class RegistryBinder implements IInterface {
    public final IBinder binder;

    public RegistryBinder(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
