package gc;

/** Kotlin's Function8 under its obfuscated name. */
public interface u6e6u6d7u6e4 extends kotlin.jvm.functions.Function8 {
}
