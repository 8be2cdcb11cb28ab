package gc;

/** Kotlin's Function22 under its obfuscated name. */
public interface u6e6u6d6u6d9 extends kotlin.jvm.functions.Function22 {
}
