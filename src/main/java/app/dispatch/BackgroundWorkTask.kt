/*
 * Runs one of several small suspend actions chosen by kind, each casting target to the type it
 * needs. An instance can be passed wherever a suspend block is expected, such as withContext, so
 * the chosen case runs in that caller's context. Every case returns Unit except kind 3, which
 * returns fetched text or null.
 */
package app.dispatch

import android.view.View
import java.io.ByteArrayOutputStream
import java.net.URL
import java.util.ArrayList
import me.galriZo.feature.record.ui.RecordDetailActivity
import me.galriZo.feature.settings.ui.A33PermissionActivity
import app.work.dao.WorkSpecQueries as CallbackAction
import app.config.listeners.ConfigHolder
import app.data.dao.ConfigDao as DatabaseHandle
import od.ConfigStorage as ExportItem
import app.template.RepositoryViewModel
import app.util4.Registry

class BackgroundWorkTask(val kind: Int, val target: Any) : suspend (Any?) -> Any? {
    /** The form a state machine builds, naming its continuation (unused: invoke gets its own). */
    constructor(kind: Int, target: Any, completion: kotlin.coroutines.Continuation<*>?) : this(kind, target)

    override suspend fun invoke(receiver: Any?): Any? {
        // A target whose type does not match its kind fails the cast with ClassCastException.
        when (kind) {
            0 -> {
                val activity = target as A33PermissionActivity
                // An empty query shows every app; otherwise only names containing the query,
                // ignoring case, are kept, so "ma" keeps "Maps".
                if (activity.searchQuery.length == 0) {
                    activity.adapter.submitList(activity.apps)
                } else {
                    val filtered = ArrayList<PermissionItem>()
                    for (item in activity.apps) {
                        if (item.name.contains(activity.searchQuery, true)) {
                            filtered.add(item)
                        }
                    }
                    activity.adapter.submitList(filtered)
                }
                val binding = activity.binding
                // The bar is hidden in both branches, after the list has been submitted.
                binding.progressBar.visibility = View.GONE
                return Unit
            }
            1 -> {
                val scripts = ArrayList<ExportItem>()
                val fragment = target as ItemListFragment
                // Each entity currently held by the view model's flow is wrapped once, keeping its
                // order.
                for (entity in fragment.viewModel.value.flow.value) {
                    scripts.add(ExportItem(entity))
                }
                ConfigHolder(scripts, 2).show(fragment.requireActivity().supportFragmentManager, "toJS")
                return Unit
            }
            2 -> {
                return Unit
            }
            3 -> {
                // Any Throwable from parsing the URL, opening the stream or reading it ends in
                // null instead of text.
                return try {
                    val url = URL(target as String)
                    val charset = Charsets.UTF_8
                    val bytes = url.openStream().use { input ->
                        val output = ByteArrayOutputStream(Math.max(8192, input.available()))
                        input.copyTo(output)
                        output.toByteArray()
                    }
                    String(bytes, charset)
                } catch (t: Throwable) {
                    null
                }
            }
            4 -> {
                val vm = target as RepositoryViewModel
                com.bumptech.glide.u6e6u6d6u6e2.`ۦۗۛ`(
                    (vm.dao.value as DatabaseHandle).database,
                    false,
                    true,
                    CallbackAction(15)
                )
                return Unit
            }
            5 -> {
                val activity = target as RecordDetailActivity
                // Data is reloaded before the adapter is told that everything changed; with no
                // adapter the notify is skipped.
                activity.refreshData()
                activity.binding.recyclerView.adapter?.notifyDataSetChanged()
                return Unit
            }
            else -> {
                Registry.instance()
                // Both results are discarded, and this case returns Unit.
                target.toString()
                return Unit
            }
        }
    }

}
