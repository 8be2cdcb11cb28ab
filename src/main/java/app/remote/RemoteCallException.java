package app.remote;

import android.os.RemoteException;

/**
 * A failed call to the framework's service, rethrown unchecked.
 */
public final class RemoteCallException extends RuntimeException {
    public RemoteCallException(RemoteException cause) {
        super(cause);
    }
}
