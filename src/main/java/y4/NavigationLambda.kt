package y4

/** Kind 4: a destination's parent, the step of a destination's hierarchy. */
class NavigationLambda(@JvmField val kind: Int) : (Destination) -> Destination? {
    override fun invoke(destination: Destination): Destination? = destination.parent
}
