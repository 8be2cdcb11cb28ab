package actions

import lazylayout.MeasureInfo

/** Compose lazy-layout prefetch: the item index to prefetch with the measure info it was asked under. */
class IndexedAction(@JvmField val index: Int, @JvmField val measureInfo: MeasureInfo)
