/*
 * Process-wide initializer that finds startup components named in manifest metadata and creates
 * each one once, dependencies first. discoverAndInitialize collects every metadata key whose value
 * equals the androidx_startup string and whose class implements Component, then calls doInitialize
 * on each. doInitialize builds a component through its no-argument constructor and first
 * initializes any declared dependencies not yet created. It then stores the result of create in
 * the initialized map and returns it; a shared in-progress set catches cycles. Neither method
 * locks the shared collections.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import me.galrizo.normal.R;

import lookup.Tracing;

// Singleton that discovers startup components from manifest metadata and initializes them.
public final class ComponentInitializer {
    public static final Object LOCK = new Object();
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance
     * to other threads.
     */
    public static volatile ComponentInitializer instance;

    public final Context appContext;
    public final HashMap<Class<?>, Object> initialized;
    public final HashSet<Class<? extends Component>> discovered;

    public ComponentInitializer(final Context context) {
        // Keeps the application context, so an Activity passed in is not held by the singleton.
        this.appContext = context.getApplicationContext();
        this.discovered = new HashSet<>();
        this.initialized = new HashMap<>();
    }

    /**
     * The context matters only on the first call; later calls return the existing instance
     * whatever context they pass.
     */
    public static ComponentInitializer getInstance(final Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new ComponentInitializer(context);
                }
            }
        }
        return instance;
    }

    public void discoverAndInitialize(final Bundle metaData) {
        final var providerValue = appContext.getString(R.string.androidx_startup);
        // A null bundle leaves nothing discovered or initialized.
        if (metaData != null) {
            try {
                final var initializing = new HashSet<Class<?>>();

                // Discover the component classes.
                discover(providerValue, metaData, discovered);

                // Initialize the components and their dependencies.
                for (final var component : discovered) {
                    doInitialize(component, initializing);
                }
            } catch (final ClassNotFoundException e) {
                // JsonParseError must be unchecked because the method declares no throws clause,
                // so a manifest entry naming a missing class fails the whole call.
                throw new JsonParseError(e);
            }
        }
    }

    private void discover(
        final String providerValue,
        final Bundle metaData,
        final HashSet<Class<? extends Component>> components
    ) throws ClassNotFoundException {
        final var keys = metaData.keySet();
        for (final var key : keys) {
            // With a null default, missing or non-string values give null, which never equals
            // providerValue.
            final var value = metaData.getString(key, null);
            if (providerValue.equals(value)) {
                final var clazz = Class.forName(key);
                // Classes whose key matches but that do not implement Component are skipped
                // without error.
                if (Component.class.isAssignableFrom(clazz)) {
                    components.add((Class<? extends Component>) clazz);
                }
            }
        }
    }

    public Object doInitialize(
        final Class<?> clazz,
        final HashSet<Class<?>> initializing
    ) {
        final var isTracing = Tracing.isEnabled();

        try {
            if (isTracing) Trace.beginSection(Tracing.sectionName(clazz.getSimpleName()));

            // For example, if A depends on B and B depends on A, A enters the set, then B does,
            // and B's dependency A is found here, so this throws.
            if (initializing.contains(clazz)) {
                final var message = "Cannot initialize " + clazz.getName() + ". Cycle detected.";
                throw new IllegalStateException(message);
            }

            // Components already created skip construction and are returned from the map below.
            if (!initialized.containsKey(clazz)) {
                initializing.add(clazz);

                try {
                    final var component = (Component) clazz.getDeclaredConstructor().newInstance();

                    final List<? extends Class<?>> dependencies = component.getDependencies();
                    if (!dependencies.isEmpty()) {
                        for (final Class<?> dependency : dependencies) {
                            // Each missing dependency is created first, so its result exists
                            // before this component's create runs.
                            if (!initialized.containsKey(dependency)) {
                                doInitialize(dependency, initializing);
                            }
                        }
                    }

                    final var result = component.create(appContext);
                    // The class leaves the in-progress set only on success; on failure it stays,
                    // but the exception ends the run.
                    initializing.remove(clazz);
                    initialized.put(clazz, result);
                    return result;
                } catch (final Throwable e) {
                    // Any failure is wrapped in JsonParseError, including a reflection error, an
                    // exception from create, or a cycle or error raised in a nested dependency
                    // call; each nested level wraps it again.
                    throw new JsonParseError(e);
                }
            }
            // Returns null if an earlier create returned null, since the map keeps null values.
            return initialized.get(clazz);
        } finally {
            Trace.endSection();
        }
    }
}
