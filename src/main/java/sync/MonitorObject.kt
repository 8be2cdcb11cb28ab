package sync

/** A lock object; the kind says whose. */
class MonitorObject(@JvmField val kind: Int)
