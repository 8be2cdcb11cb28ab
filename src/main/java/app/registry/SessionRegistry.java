package app.registry;

import java.util.HashSet;

import arrays.ArrayPool;

public abstract class SessionRegistry {
    /**
     * pool starts null; DeathHandler kinds 0 and 1 throw while it stays null.
     */
    public static final HashSet sessions = new HashSet();
    public static ArrayPool pool = null;
}
