/*
 * Writes a choice index into the shared IntRef when its button becomes checked; unchecking never
 * changes the stored value.
 */
package app.dispatch

import android.widget.CompoundButton
import kotlin.jvm.internal.Ref

class CheckChangeListener(@JvmField val target: Ref.IntRef, @JvmField val id: Int) : CompoundButton.OnCheckedChangeListener {
	override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
		when (id) {
			0 -> if (isChecked) target.element = 0
			1 -> if (isChecked) target.element = 1
			2 -> if (isChecked) target.element = 2
			// Ids 3 and 4 repeat indices 0 and 1, and any other id stores 2.
			3 -> if (isChecked) target.element = 0
			4 -> if (isChecked) target.element = 1
			else -> if (isChecked) target.element = 2
		}
	}
}
