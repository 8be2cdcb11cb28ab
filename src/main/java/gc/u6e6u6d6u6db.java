package gc;

/** Kotlin's Function20 under its obfuscated name. */
public interface u6e6u6d6u6db extends kotlin.jvm.functions.Function20 {
}
