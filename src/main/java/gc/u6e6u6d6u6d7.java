package gc;

/** Kotlin's Function5 under its obfuscated name. */
public interface u6e6u6d6u6d7 extends kotlin.jvm.functions.Function5 {
}
