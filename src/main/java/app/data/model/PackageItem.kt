package app.data.model

/** The number of records of one package (a key starting "error." stands for records of errors). */
data class PackageItem(@JvmField val packageName: String, @JvmField val count: Int)
