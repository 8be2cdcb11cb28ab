package rc;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * The coroutine singletons compiled code reads before it uses one of them.
 */
public final class AppConfig {
    public static final CoroutineScope GLOBAL_SCOPE = GlobalScope.INSTANCE;
    public static final Dispatchers defaultContext = Dispatchers.INSTANCE;

    private AppConfig() {
    }
}
