package gc;

/** Kotlin's Function10 under its obfuscated name. */
public interface u6e6u6d6u6e8 extends kotlin.jvm.functions.Function10 {
}
