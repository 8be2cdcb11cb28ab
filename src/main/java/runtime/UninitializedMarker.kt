package runtime

/** Composer.Empty as Composer.rememberedValue() reports it: a slot nothing was remembered in. */
object UninitializedMarker {
    @JvmField
    val EMPTY: Any = s0.ComposerDefaults.EMPTY
}
