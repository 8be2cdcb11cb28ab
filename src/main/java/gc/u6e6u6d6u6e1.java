package gc;

/** Kotlin's Function15 under its obfuscated name. */
public interface u6e6u6d6u6e1 extends kotlin.jvm.functions.Function15 {
}
