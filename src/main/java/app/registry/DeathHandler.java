package app.registry;

import android.os.IBinder;

import java.util.Objects;

import pools.PoolRegistry;

import session.SessionCloser;

public final class DeathHandler implements IBinder.DeathRecipient {
    public final int kind;

    public DeathHandler(int kind) {
        this.kind = kind;
    }

    @Override // android.os.IBinder.DeathRecipient
    public final void binderDied() {
        // Kinds 0 and 1 behave identically; any other kind closes with two null arguments.
        switch (this.kind) {
            case 0:
                // fails when no pool is set
                Objects.requireNonNull(SessionRegistry.pool);
                // Cleared only after the pool check, so a missing pool leaves instance unchanged.
                PoolRegistry.instance = null;
                return;
            case 1:
                Objects.requireNonNull(SessionRegistry.pool);
                PoolRegistry.instance = null;
                return;
            default:
                SessionCloser.close(null, null);
                return;
        }
    }
}
