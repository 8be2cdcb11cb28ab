package holders

/** Three values with the kind that put them together (type 4 before API 25: uri, description, link). */
class MultiValue(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val kind: Int)
