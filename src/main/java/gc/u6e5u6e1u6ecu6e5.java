package gc;

/** Kotlin's Function12 under its obfuscated name. */
public interface u6e5u6e1u6ecu6e5 extends kotlin.jvm.functions.Function12 {
}
