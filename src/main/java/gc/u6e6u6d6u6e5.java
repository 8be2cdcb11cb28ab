package gc;

/** Kotlin's Function19 under its obfuscated name. */
public interface u6e6u6d6u6e5 extends kotlin.jvm.functions.Function19 {
}
