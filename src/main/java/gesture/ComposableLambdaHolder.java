package gesture;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** A composable lambda (Compose's ComposableLambda) with its block: key, block, tracked. */
public class ComposableLambdaHolder implements Function2, Function3 {
    public final ComposableLambda lambda;

    public ComposableLambdaHolder(int key, Object block, boolean tracked) {
        this.lambda = ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return lambda.invoke((Composer) composer, (Integer) changed);
    }

    @Override
    public Object invoke(Object arg, Object composer, Object changed) {
        return lambda.invoke(arg, (Composer) composer, (Integer) changed);
    }

    /** A holder of a composable lambda that exists already (any other block gets wrapped with key 0). */
    public ComposableLambdaHolder(Object lambda) {
        this.lambda = lambda instanceof ComposableLambda ? (ComposableLambda) lambda
                : ComposableLambdaKt.composableLambdaInstance(0, true, lambda);
    }

    /** Runs a lazy item's content: scope, local index. */
    public Object render(Object scope, int index, s0.Composer composer, int changed) {
        return lambda.invoke(scope, index, composer.real, changed);
    }

    /** Runs the lambda with two arguments. */
    public Object run(Object first, Object second, runtime.Composer composer, int changed) {
        return lambda.invoke(first, second, composer.real, changed);
    }

    /** Runs the lambda with three arguments. */
    public Object dispatch(Object first, Object second, Object third, runtime.Composer composer, int changed) {
        return lambda.invoke(first, second, third, composer.real, changed);
    }
}
