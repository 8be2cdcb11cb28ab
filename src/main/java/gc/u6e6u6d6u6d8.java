package gc;

/** Kotlin's Function21 under its obfuscated name. */
public interface u6e6u6d6u6d8 extends kotlin.jvm.functions.Function21 {
}
