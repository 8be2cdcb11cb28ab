package gc;

/** Kotlin's Function0 under its obfuscated name. */
public interface u6e6u6d6u6eb extends kotlin.jvm.functions.Function0 {
}
