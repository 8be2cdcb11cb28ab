package zc;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.coroutines.sync.Mutex;

/** kotlinx.coroutines' MutexImpl under its obfuscated name: the Mutex, its owner (ۦۖۜ updates it), ۦۖۨ = unlock. */
public final class u6e6u6d6u6ec {
    public static final AtomicReferenceFieldUpdater<u6e6u6d6u6ec, Object> ۦۖۜ =
            AtomicReferenceFieldUpdater.newUpdater(u6e6u6d6u6ec.class, Object.class, "owner");
    public final Mutex real;
    public volatile Object owner;

    public u6e6u6d6u6ec(Mutex real) {
        this.real = real;
    }

    public void ۦۖۨ(Object owner) {
        real.unlock(owner);
    }
}
