package y4

import android.os.Bundle

/** A navigation destination (Navigation's NavDestination): its parent graph and id. */
interface Destination {
    val parent: Destination?
    val core: Core

    /** The arguments with the destination's defaults added. */
    fun withDefaultArguments(args: Bundle?): Bundle?

    interface Core {
        val id: Int
    }
}
