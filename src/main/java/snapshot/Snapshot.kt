package snapshot

/** A value holder that OpDispatcher's op 0 reads. */
class Snapshot<T>(@JvmField val value: T)
