package gc;

/** Kotlin's Function2 under its obfuscated name. */
public interface u6e6u6d6u6df extends kotlin.jvm.functions.Function2 {
}
