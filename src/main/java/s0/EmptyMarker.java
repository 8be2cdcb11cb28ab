package s0;

/** Composer.Empty as Composer.rememberedValue() reports it. */
public final class EmptyMarker {
    EmptyMarker() {
    }
}
