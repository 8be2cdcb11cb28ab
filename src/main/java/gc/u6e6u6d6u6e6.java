package gc;

/** Kotlin's Function16 under its obfuscated name. */
public interface u6e6u6d6u6e6 extends kotlin.jvm.functions.Function16 {
}
