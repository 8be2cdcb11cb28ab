/*
 * Checks that ComponentInitializer creates each component named in a metadata Bundle after the
 * components it depends on, builds each one only once, and fails on a dependency cycle. Store has
 * no dependencies, Cache depends on Store, and Loop depends on itself. Store and Cache append
 * their names to created when built, so the list's order shows the creation order.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ComponentInitializerTest {
    /**
     * This list is static and never cleared, so it gathers creations from every initializer built
     * in this class.
     */
    static final List<String> created = new ArrayList<>();

    public static class Store implements Component<String> {
        public String create(Context context) {
            created.add("store");
            return "store";
        }

        public List<? extends Class<?>> getDependencies() {
            return Collections.emptyList();
        }
    }

    public static class Cache implements Component<String> {
        public String create(Context context) {
            created.add("cache");
            return "cache";
        }

        public List<? extends Class<?>> getDependencies() {
            return Collections.singletonList(Store.class);
        }
    }

    public static class Loop implements Component<String> {
        public String create(Context context) {
            return "loop";
        }

        public List<? extends Class<?>> getDependencies() {
            return Collections.singletonList(Loop.class);
        }
    }

    @Test
    public void createsMetadataComponentsAfterTheirDependenciesOnceAndStopsAtACycle() {
        ComponentInitializer initializer = new ComponentInitializer(RuntimeEnvironment.getApplication());
        Bundle metaData = new Bundle();
        // Cache is listed with the androidx.startup value. String is not a Component, and the
        // other entry has a different value; neither adds a creation nor makes the call fail.
        metaData.putString(Cache.class.getName(), "androidx.startup");
        metaData.putString(String.class.getName(), "androidx.startup");
        metaData.putString("other", "value");
        initializer.discoverAndInitialize(metaData);
        // Store comes first although only Cache is listed, because Cache's dependency is built
        // before Cache itself.
        assertEquals(List.of("store", "cache"), created);
        // Asking for Cache again returns its value without calling create again, since created
        // still holds two names.
        assertEquals("cache", initializer.doInitialize(Cache.class, new java.util.HashSet<>()));
        assertEquals(2, created.size());

        Bundle cycle = new Bundle();
        cycle.putString(Loop.class.getName(), "androidx.startup");
        // Loop depends on itself, and that cycle must end in a JsonParseError.
        assertThrows(JsonParseError.class, () -> initializer.discoverAndInitialize(cycle));
    }
}
