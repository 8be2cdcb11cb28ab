package runtime

/** Compose's Composer.Empty, the value of a slot nothing was remembered in. */
object UninitializedMarker {
    @JvmField
    val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}
