package material

/** The theme's typography as a composition local key. */
object LocalStyles {
    @JvmField
    val KEY: Function1<Any?, Any?> = widgets.TextStyles.INSTANCE as Function1<Any?, Any?>
}
