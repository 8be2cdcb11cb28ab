@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.sync

/** Compose's OverscrollEffect under another name. */
class SyncGate(@JvmField val real: androidx.compose.foundation.OverscrollEffect)
