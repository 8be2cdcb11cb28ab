package s0;

/** Composer.Empty: ۦۖ۫ is the value of a slot nothing was remembered in. */
public final class u6e6u6d6u6db {
    public static final Object ۦۖ۫ = androidx.compose.runtime.Composer.Companion.getEmpty();

    private u6e6u6d6u6db() {
    }
}
