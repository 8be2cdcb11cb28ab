package app.dispatch2;

/**
 * Maps a fragment operation state, stored as its ordinal plus one (0 stands for none), to the
 * index applyVisibility switches on: REMOVED 0, VISIBLE 1, GONE 2, INVISIBLE 3.
 */
public final class VisibilityMapper {
    private VisibilityMapper() {
    }

    public static int toIndex(int state) {
        return state - 1;
    }

    /** The velocity tracker's strategy (1 Lsq2, 2 Impulse) as the index its switches use. */
    public static int map(int strategy) {
        return strategy - 1;
    }
}
