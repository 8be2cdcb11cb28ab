package gc;

/** Kotlin's Function9 under its obfuscated name. */
public interface u6e6u6d7u6e1 extends kotlin.jvm.functions.Function9 {
}
