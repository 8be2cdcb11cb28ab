package app.backup

import androidx.lifecycle.Observer

/**
 * Observer that hands every value to [target].
 */
class ObserverAdapter(val target: (Any?) -> Any?, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        target(value)
    }
}
