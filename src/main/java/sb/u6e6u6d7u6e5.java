package sb;

/** Kotlin's Unit under its obfuscated name: the one value ۦۖ۫. */
public final class u6e6u6d7u6e5 {
    public static final u6e6u6d7u6e5 ۦۖ۫ = new u6e6u6d7u6e5();

    private u6e6u6d7u6e5() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
