package calltrace.records

/**
 * One row of the record list: a RecordEntity row with the text shown for it. [icon] is what the
 * row's icon is loaded from (the package name) when the list shows app icons.
 */
data class RecordItem(
    @JvmField val recordId: Int,
    @JvmField val packageName: String,
    @JvmField val kind: RecordKind,
    @JvmField val title: String,
    @JvmField val desc: String,
    @JvmField val icon: String,
    @JvmField val read: Boolean,
    @JvmField val marked: Boolean,
)
