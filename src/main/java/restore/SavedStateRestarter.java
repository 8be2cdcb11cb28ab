/*
 * Hooks a saved-state registry owner's lifecycle up to an observer, at most once. attach must be
 * called while the owner's lifecycle is still INITIALIZED and before any earlier successful
 * attach. If either check fails, it logs an error and returns without changing anything. Otherwise
 * it runs the callback, adds a LifecycleCallbackAdapter that wraps this object as an observer, and
 * marks the object attached.
 */
package restore;

import app.config.ui.LifecycleCallbackAdapter;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle.State;
import androidx.lifecycle.LifecycleRegistry;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import n4.ArrayPool;

import app.logging.Logger;

import androidx.savedstate.SavedStateRegistryOwner;

/**
 * Attaches the saved-state registry to its owner's lifecycle.
 */
public final class SavedStateRestarter {

    public final SavedStateRegistryOwner owner;
    public final Function0 callback;
    public final ArrayPool pool;
    public final LinkedHashMap providers;
    public Bundle savedState;
    public boolean restored;
    public boolean attached;
    public boolean restartable;

    public SavedStateRestarter(SavedStateRegistryOwner owner, Function0 callback) {
        this.owner = owner;
        this.callback = callback;
        this.pool = new ArrayPool();
        this.providers = new LinkedHashMap();
        this.restartable = true;
    }

    public final void attach() {
        // The state check comes first, so a late call is rejected even when nothing has been
        // attached yet.
        if (owner.getLifecycle().getCurrentState() != State.INITIALIZED) {
            Logger.error("Restarter must be created only during owner's initialization stage");
            return;
        }
        if (attached) {
            Logger.error("SavedStateRegistry was already attached.");
            return;
        }
        callback.invoke();
        owner.getLifecycle().addObserver(new LifecycleCallbackAdapter(2, this));
        // Set only after the callback and observer registration finish, so if the callback throws,
        // attached stays false and a later attach can try again.
        attached = true;
    }
}
