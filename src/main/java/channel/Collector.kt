package channel

/** Where snapshotFlow's apply observer hands the changed state objects of an applied snapshot. */
interface Collector {
    fun onChanged(changed: Set<*>)
}
