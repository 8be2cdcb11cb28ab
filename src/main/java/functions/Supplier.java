package functions;

/** Kotlin's Function0 under another name. */
public interface Supplier extends kotlin.jvm.functions.Function0 {
}
