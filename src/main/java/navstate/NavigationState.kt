package navstate

/**
 * A navigation transition state, as the library's NavigationEventTransitionState (sealed there, so
 * its in-progress copy extends this).
 */
abstract class NavigationState
