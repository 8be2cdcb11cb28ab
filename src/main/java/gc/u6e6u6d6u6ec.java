package gc;

/** Kotlin's Function11 under its obfuscated name. */
public interface u6e6u6d6u6ec extends kotlin.jvm.functions.Function11 {
}
