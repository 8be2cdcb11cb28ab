package gc;

/** Kotlin's Function14 under its obfuscated name. */
public interface u6e6u6d6u6e0 extends kotlin.jvm.functions.Function14 {
}
