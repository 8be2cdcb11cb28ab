/*
 * A shorter name for CoordinatorLayout's child layout parameters.
 */
package coordinator

typealias Params = androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams
