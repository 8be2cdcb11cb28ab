package collect;

/** The shared empty immutable list. */
public final class EmptyList {
    public static final Constants INSTANCE = Constants.ofArray(new Object[0], 0);

    private EmptyList() {
    }
}
