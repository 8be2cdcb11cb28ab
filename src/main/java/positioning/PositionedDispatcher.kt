package positioning

/** A node owner's onPositioned dispatch (Compose UI): the pending request is cleared before it runs. */
interface PositionedDispatcher {
    var pendingRequest: Any?

    fun dispatchOnPositioned()
}
