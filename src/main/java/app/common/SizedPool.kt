package app.common

/** A pool of [size] slots kept by the scroll helpers; nothing reads it. */
class SizedPool(@JvmField val size: Int)
