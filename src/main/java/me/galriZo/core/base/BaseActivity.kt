package me.galriZo.core.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.completion.MultiTypeHolder
import app.config.io.LocaleUtil
import app.config.io.PackageUtils
import app.coroutines2.RecordDetailViewModel
import calltrace.records.RecordKind
import com.bumptech.glide.u6e6u6d6u6e2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import floatwindow.FloatBuilder
import floatwindow.FloatPermission
import me.galriZo.databinding.WindowFloatBinding
import me.galrizo.normal.R

/**
 * Base of the app's screens: resources follow the language chosen in the settings.
 */
open class BaseActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleUtil.wrap(newBase))
    }

    /** Opens the print float window, once the overlay permission is there (asked for when not). */
    open fun initPrintFloat() {
        if (FloatPermission.check(this)) {
            showPrintFloat()
        } else {
            FloatPermission.request(this, MultiTypeHolder(0, this))
        }
    }

    /**
     * Shows the print float window over other apps: dragged while its box is checked, closed by its
     * button. Its list prints each hook record written to the records database while it is open (the
     * app and the kind, newest at the bottom); pause stops and resumes printing, clear empties the
     * list, the mini button folds the window to its top bar and back.
     */
    fun showPrintFloat() {
        // Inflated into a parent, so the root keeps the layout's size for the window.
        val root = WindowFloatBinding.inflate(layoutInflater, FrameLayout(this), false).root
        val window = FloatBuilder(this, root)
        val drag = root.findViewById<CheckBox>(R.id.dragEnable)
        window.dragEnable = drag.isChecked
        drag.setOnCheckedChangeListener { _, checked -> window.dragEnable = checked }
        val rows = ArrayList<Pair<String, String>>()
        val list = root.findViewById<RecyclerView>(R.id.recyclerView)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = PrintRecordAdapter(rows)
        var paused = false
        root.findViewById<ImageButton>(R.id.pause_print_record).setOnClickListener { button ->
            paused = !paused
            (button as ImageButton).setImageResource(if (paused) android.R.drawable.ic_media_play else android.R.drawable.ic_media_pause)
        }
        root.findViewById<View>(R.id.clear_record).setOnClickListener {
            rows.clear()
            list.adapter!!.notifyDataSetChanged()
        }
        val height = window.params.height
        root.findViewById<View>(R.id.mini_window).setOnClickListener {
            val mini = list.visibility == View.VISIBLE
            list.visibility = if (mini) View.GONE else View.VISIBLE
            root.findViewById<View>(R.id.bottom_tool).visibility = list.visibility
            window.update(window.params.width, if (mini) WindowManager.LayoutParams.WRAP_CONTENT else height)
        }
        val database = ViewModelProvider(this)[RecordDetailViewModel::class.java].recordDao.database
        val printing = lifecycleScope.launch {
            var last = u6e6u6d6u6e2.`ۦۗۜ`(database, true, false) { db ->
                db.prepare("SELECT IFNULL(MAX(id), 0) FROM RecordEntity").use { it.step(); it.getLong(0) }
            }
            while (true) {
                delay(1000)
                val added = u6e6u6d6u6e2.`ۦۗۜ`(database, true, false) { db ->
                    db.prepare("SELECT id, packageName, type FROM RecordEntity WHERE id > ? ORDER BY id").use { statement ->
                        statement.bindLong(1, last)
                        generateSequence { if (statement.step()) Triple(statement.getLong(0), statement.getString(1), statement.getString(2)) else null }.toList()
                    }
                }
                last = added.lastOrNull()?.first ?: last
                // Records that arrive while printing is paused stay out; so do kinds the records pages don't know.
                if (paused) continue
                added.forEach { (_, packageName, type) ->
                    val kind = RecordKind.entries.firstOrNull { it.name == type } ?: return@forEach
                    rows.add(PackageUtils.getAppLabel(packageName) to getString(kind.labelRes))
                    list.adapter!!.notifyItemInserted(rows.size - 1)
                }
                if (rows.isNotEmpty()) list.scrollToPosition(rows.size - 1)
            }
        }
        root.findViewById<View>(R.id.close_window).setOnClickListener {
            printing.cancel()
            window.dismiss()
        }
        window.show()
    }

    companion object {
        /** A click forwarded from a shared listener: the view's activity handles it as a back press. */
        @JvmStatic
        fun handleClick(view: View) {
            (view.context as? AppCompatActivity)?.onBackPressedDispatcher?.onBackPressed()
        }

        /** A tap on the activity's image button (its toolbar's navigation icon) goes back. */
        @JvmStatic
        fun onImageButtonClick(activity: BaseActivity, button: ImageButton, view: View) {
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}

/** The print float window's rows: a record's app over its kind. */
class PrintRecordAdapter(private val rows: List<Pair<String, String>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(android.R.id.text1).text = rows[position].first
        holder.itemView.findViewById<TextView>(android.R.id.text2).text = rows[position].second
    }

    override fun getItemCount() = rows.size
}
