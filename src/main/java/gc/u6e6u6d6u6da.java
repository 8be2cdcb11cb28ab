package gc;

/** Kotlin's Function1 under its obfuscated name. */
public interface u6e6u6d6u6da extends kotlin.jvm.functions.Function1 {
}
