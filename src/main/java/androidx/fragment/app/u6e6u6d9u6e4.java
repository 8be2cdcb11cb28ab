package androidx.fragment.app;

/** Paging's viewport hint state (HintHandler's State); ۦۖۛ is the lock its updates hold. */
public final class u6e6u6d9u6e4 {
    public Object ۦۖۛ;
}
