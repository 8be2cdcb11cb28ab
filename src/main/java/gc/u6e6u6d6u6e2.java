package gc;

/** Kotlin's Function13 under its obfuscated name. */
public interface u6e6u6d6u6e2 extends kotlin.jvm.functions.Function13 {
}
