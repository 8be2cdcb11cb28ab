package gc;

/** Kotlin's Function18 under its obfuscated name. */
public interface u6e6u6d6u6e4 extends kotlin.jvm.functions.Function18 {
}
