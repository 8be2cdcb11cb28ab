/*
 * Holds the refresh, prepend and append load states with the source and mediator states; mediator
 * may be null.
 */
package app.coroutines

import androidx.paging.LoadState
import androidx.paging.LoadStates

data class CombinedLoadStates(
    val refresh: LoadState,
    val prepend: LoadState,
    val append: LoadState,
    val source: LoadStates,
    val mediator: LoadStates?
) {
}
