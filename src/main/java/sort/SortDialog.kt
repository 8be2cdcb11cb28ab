/*
 * Builds the sort dialog's content by inflating its layout into a vertical LinearLayout, then
 * looks up each chip by id so callers can read and set the selection in each group.
 */
package sort

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import com.google.android.material.chip.Chip
import me.galrizo.normal.R

/**
 * The grant list's sort dialog: one chip group each for the sort key, the app type and the order.
 */
class SortDialog(context: Context) : LinearLayout(context) {
    /**
     * This must stay above the chip properties, since Kotlin runs initializers in declaration
     * order and the lookups need the inflated views.
     */
    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.dialog_permission_sort, this)
    }

    /**
     * requireViewById throws if the id is missing from the inflated layout, so a renamed or
     * removed id fails when the dialog is built.
     */
    val nameChip: Chip = ViewCompat.requireViewById(this, R.id.name_chip)
    val packageNameChip: Chip = ViewCompat.requireViewById(this, R.id.package_name_chip)
    val installedTimeChip: Chip = ViewCompat.requireViewById(this, R.id.installed_time_chip)
    val userAppChip: Chip = ViewCompat.requireViewById(this, R.id.user_app_chip)
    val systemAppChip: Chip = ViewCompat.requireViewById(this, R.id.system_app_chip)
    val allAppChip: Chip = ViewCompat.requireViewById(this, R.id.all_app_chip)
    val forwardSortChip: Chip = ViewCompat.requireViewById(this, R.id.forward_sort_chip)
    val reverseSortChip: Chip = ViewCompat.requireViewById(this, R.id.reverse_sort_chip)
}
