package functions;

/** Kotlin's Function0 under another name. */
public interface Supplier extends gc.u6e6u6d6u6eb {
}
