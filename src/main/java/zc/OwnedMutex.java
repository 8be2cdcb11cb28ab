package zc;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.sync.Mutex;

/** kotlinx.coroutines' MutexImpl: the Mutex and its owner (OWNER updates it); unlock hands on to the Mutex. */
public final class OwnedMutex {
    public static final AtomicReferenceFieldUpdater<OwnedMutex, Object> OWNER =
            AtomicReferenceFieldUpdater.newUpdater(OwnedMutex.class, Object.class, "owner");
    public final Mutex real;
    public volatile Object owner;

    public OwnedMutex(Mutex real) {
        this.real = real;
    }

    public void unlock(Object owner) {
        real.unlock(owner);
    }
}
