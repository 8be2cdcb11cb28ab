package sort

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.google.android.material.chip.Chip
import me.galrizo.normal.R

/**
 * The grant list's sort dialog: one chip group each for the sort key, the app type and the order.
 */
class SortDialog(context: Context) : LinearLayout(context) {
    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.dialog_permission_sort, this)
    }

    val nameChip = findViewById<Chip>(R.id.name_chip)
    val packageNameChip = findViewById<Chip>(R.id.package_name_chip)
    val installedTimeChip = findViewById<Chip>(R.id.installed_time_chip)
    val userAppChip = findViewById<Chip>(R.id.user_app_chip)
    val systemAppChip = findViewById<Chip>(R.id.system_app_chip)
    val allAppChip = findViewById<Chip>(R.id.all_app_chip)
    val forwardSortChip = findViewById<Chip>(R.id.forward_sort_chip)
    val reverseSortChip = findViewById<Chip>(R.id.reverse_sort_chip)
}
