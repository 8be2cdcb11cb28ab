package s0;

/** A (Throwable) -> Unit callback under its obfuscated name. */
public interface u6e6u6d9u6db extends kotlin.jvm.functions.Function1 {
}
