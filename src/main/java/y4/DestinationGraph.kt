package y4

/** A navigation graph (Navigation's NavGraph): a destination holding others, entered at its start destination. */
interface DestinationGraph : Destination {
    val startDestination: Destination?
}
