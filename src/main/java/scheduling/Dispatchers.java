/*
 * Gives Java callers the coroutine IO dispatcher as a static field, read once when the class
 * loads.
 */
package scheduling;

import kotlinx.coroutines.CoroutineDispatcher;

/** kotlinx.coroutines.Dispatchers' members as static fields. */
public final class Dispatchers {
    public static final CoroutineDispatcher IO = kotlinx.coroutines.Dispatchers.getIO();

    private Dispatchers() {
    }
}
