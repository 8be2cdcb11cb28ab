package app.util4;

import app.tls.AppSecLauncher;

public final class FailureState extends AppSecLauncher {
    public final Throwable error;

    public FailureState(Throwable th) {
        super();
        this.error = th;
    }

    @Override
    public final String toString() {
        // A null message prints as "FAILURE (null)".
        return "FAILURE (" + this.error.getMessage() + ")";
    }
}
