package calltrace.records

/** One label/value row of the record detail screen. */
data class DetailItem(@JvmField val label: String, @JvmField val value: String)
