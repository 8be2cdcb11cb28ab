package gc;

/** Kotlin's Function4 under its obfuscated name. */
public interface u6e6u6d6u6d6 extends kotlin.jvm.functions.Function4 {
}
