package ve

import app.data.model.KindItem
import app.data.model.PackageItem

/**
 * The records page's row actions, by [kind]: 0 opens the records of the tapped app or kind, 1
 * deletes them; 2 shows a new list of counts.
 */
class RecordListHandler(val fragment: RecordFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> fragment.openRecords(value!!)
            1 -> fragment.deleteRecords(value!!)
            else -> fragment.showCounts(value as List<*>)
        }
    }
}
