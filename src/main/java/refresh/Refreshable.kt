package refresh

/** Something refreshed when the lambda runs. */
fun interface Refreshable {
    fun refresh()
}
