package gc;

/** Kotlin's Function6 under its obfuscated name. */
public interface u6e6u6d7u6eb extends kotlin.jvm.functions.Function6 {
}
