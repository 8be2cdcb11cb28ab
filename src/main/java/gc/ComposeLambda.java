package gc;

/** Kotlin's Function3 under another name (a composable lambda with a scope). */
public interface ComposeLambda extends kotlin.jvm.functions.Function3 {
}
