package app.state

/**
 * Applies new owner, scope, name, value and arguments to a [ResetStateHolder].
 *
 * When the scope or the name changed while the holder has a task, that task is cancelled,
 * cleared and the holder is notified through [ResetStateHolder.onStateReset].
 *
 * @property state The ResetStateHolder that will be updated
 * @property owner Owner to store in the holder
 * @property scope Scope to store in the holder
 * @property name Name to store in the holder
 * @property value Value/key to store in the holder
 * @property args Arguments to store in the holder
 *
 * @see ResetStateHolder
 * @see ResetStateOwner
 */
internal class ResetStateAction(
    private val state: ResetStateHolder,
    private val owner: ResetStateOwner?,
    private val scope: ResetScope?,
    private val name: String?,
    private val value: Any?,
    private val args: Array<out Any?>?,
) : () -> Unit {

    override fun invoke() {
        var reset = false

        // Scope is compared by identity, so an equal but distinct scope object still counts as a
        // change.
        if (state.scope !== scope) {
            reset = true
            state.scope = scope
        }
        // Name uses equality; a null name replaced by null is no change.
        if (state.name != name) {
            reset = true
            state.name = name
        }

        state.owner = owner
        state.value = value
        state.args = args

        // Owner, value and args never cause a reset; only a scope or name change while a task
        // exists does.
        val task = state.task
        if (task != null && reset) {
            task.cancel()
            state.task = null
            state.onStateReset()
        }
    }
}
