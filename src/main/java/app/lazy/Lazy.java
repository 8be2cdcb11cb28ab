package app.lazy;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * A value built once, on first access, by the given initializer (thread-safe).
 */
public final class Lazy implements kotlin.Lazy<Object> {
    private final kotlin.Lazy<Object> value;

    public Lazy(Function0<?> initializer) {
        this.value = LazyKt.lazy((Function0<Object>) initializer);
    }

    @Override
    public Object getValue() {
        return value.getValue();
    }

    @Override
    public boolean isInitialized() {
        return value.isInitialized();
    }
}
