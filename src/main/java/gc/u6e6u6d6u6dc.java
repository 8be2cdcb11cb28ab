package gc;

/** Kotlin's Function3 under its obfuscated name. */
public interface u6e6u6d6u6dc extends kotlin.jvm.functions.Function3 {
}
