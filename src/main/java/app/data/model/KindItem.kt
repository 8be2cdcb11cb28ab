package app.data.model

import calltrace.records.RecordKind

/** The number of records of one kind. */
data class KindItem(@JvmField val kind: RecordKind, @JvmField val count: Int)
