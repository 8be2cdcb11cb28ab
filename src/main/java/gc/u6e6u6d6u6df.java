package gc;

/** Kotlin's Function2 under its obfuscated name. */
public interface u6e6u6d6u6df<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
