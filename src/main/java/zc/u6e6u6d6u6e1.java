package zc;

import kotlinx.coroutines.sync.Semaphore;

/** kotlinx.coroutines' SemaphoreImpl under its obfuscated name: ۦۖ۬ = release. */
public final class u6e6u6d6u6e1 {
    public final Semaphore real;

    public u6e6u6d6u6e1(Semaphore real) {
        this.real = real;
    }

    public void ۦۖ۬() {
        real.release();
    }
}
