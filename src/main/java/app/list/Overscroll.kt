@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.list

/** A lazy list's overscroll effect (Compose's OverscrollEffect). */
class Overscroll(@JvmField val real: androidx.compose.foundation.OverscrollEffect)
