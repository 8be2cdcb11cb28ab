package app.startup;

import java.util.List;

import androidx.startup.Initializer;

/**
 * androidx.startup's Initializer: creates one component after the components getDependencies names.
 */
public interface Component<T> extends Initializer<T> {
    List<? extends Class<?>> getDependencies();

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    default List<Class<? extends Initializer<?>>> dependencies() {
        return (List) getDependencies();
    }
}
