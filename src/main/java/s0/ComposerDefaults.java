package s0;

/** EMPTY: what Composer.rememberedValue() returns for an empty slot. */
public final class ComposerDefaults {
    public static final EmptyMarker EMPTY = new EmptyMarker();

    private ComposerDefaults() {
    }
}
