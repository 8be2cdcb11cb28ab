package app.registry;

import android.os.IBinder;

import java.util.Objects;

import app.live.LiveServiceHolder;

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
                Objects.requireNonNull(CacheManager.pool);
                // Cleared only after the pool check, so a missing pool leaves instance unchanged.
                LiveServiceHolder.current = null;
                return;
            case 1:
                Objects.requireNonNull(CacheManager.pool);
                LiveServiceHolder.current = null;
                return;
            default:
                SessionCloser.close(null, null);
                return;
        }
    }
}
