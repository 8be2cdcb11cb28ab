package gc;

/** Kotlin's Function1 under another name. */
public interface Action extends kotlin.jvm.functions.Function1<Object, Object> {
}
