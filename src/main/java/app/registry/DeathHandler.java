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
                // fails when no listener is set
                Objects.requireNonNull(CacheManager.listener);
                // Cleared only after the listener check, so a missing listener leaves instance unchanged.
                LiveServiceHolder.current = null;
                return;
            case 1:
                Objects.requireNonNull(CacheManager.listener);
                LiveServiceHolder.current = null;
                return;
            default:
                SessionCloser.close(null, null);
                return;
        }
    }
}
