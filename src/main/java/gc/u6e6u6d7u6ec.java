package gc;

/** Kotlin's Function7 under its obfuscated name. */
public interface u6e6u6d7u6ec extends kotlin.jvm.functions.Function7 {
}
