package androidx.fragment.app;

/**
 * Paging's viewport hint state (HintHandler's State); ۦۖۛ is the lock its updates hold, ۦۖۤ and
 * ۦۖۥ the prepend and append hint flows, ۦۖۚ the last access hint.
 */
public final class u6e6u6d9u6e4 {
    public Object ۦۖۛ;
    public Object ۦۖۤ;
    public Object ۦۖۥ;
    public Object ۦۖۚ;
}
