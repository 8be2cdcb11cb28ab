package collect;

/** The empty iterator every empty immutable list hands out. */
public final class NoneMarker {
    NoneMarker() {
    }
}
