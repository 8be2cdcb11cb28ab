package channel

import kotlinx.coroutines.channels.Channel

/** snapshotFlow's unlimited channel of applied changes: onChanged is trySend. */
class BufferedCollector(@JvmField val channel: Channel<Set<*>> = Channel(Channel.UNLIMITED)) : Collector {
    override fun onChanged(changed: Set<*>) {
        channel.trySend(changed)
    }
}
