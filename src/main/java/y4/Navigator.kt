package y4

import android.os.Bundle

/** A navigator (Navigation's Navigator) and the state of its back stack, owned by a controller. */
interface Navigator {
    fun navigate(destination: Destination, args: Bundle?, navOptions: NavigationOptions?): Destination?

    fun state(): State

    interface State {
        val owner: ControllerHolder
    }
}
