package lambdas

/** Kind 0: composable content with a receiver, remembered so the host gets the same instance. */
class ContentWrapper(
    @JvmField val kind: Int,
    @JvmField val block: Function3<Any?, Any?, Any?, Any?>
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = block(scope, composer, changed)
}
