package gc;

/** Kotlin's Function17 under its obfuscated name. */
public interface u6e6u6d6u6e7 extends kotlin.jvm.functions.Function17 {
}
