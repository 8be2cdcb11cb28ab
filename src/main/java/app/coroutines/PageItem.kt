package app.coroutines

/**
 * An item of a paged list as PageDiffCallback compares it: the same item when [id] matches, the
 * same contents when the other five fields do.
 */
data class PageItem(val id: Any?, val type: Any?, val label: Any?, val start: Int, val end: Int, val extra: Any?)
