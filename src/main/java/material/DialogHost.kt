package material

/** The composable that composes remembered content (DispatchLambda2 7) with the given changed flags. */
object DialogHost {
    fun show(
        changed: Int, modifier: Any?, content: Function3<Any?, Any?, Any?, Any?>, a: Any?, b: Any?,
        composer: runtime.Composer, flag: Boolean
    ) {
        content(null, composer, changed)
    }
}
