package animation

import gesture.ComposableLambdaHolder

/** The composable of a restart lambda (DispatchLambda2 6): it composes [lambda] again. */
object LazyAnimations {
    fun animate(lambda: ComposableLambdaHolder, composer: runtime.Composer, changed: Int) {
        lambda.invoke(composer.real, changed)
    }
}
