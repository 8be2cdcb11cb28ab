package app.applist.adapter

import androidx.recyclerview.widget.DiffUtil
import models.AppItem

/** Rows are the same app when the package names match, and unchanged when every field does. */
object AppItemDiffCallback : DiffUtil.ItemCallback<AppItem>() {
    override fun areItemsTheSame(oldItem: AppItem, newItem: AppItem) = oldItem.packageName == newItem.packageName

    override fun areContentsTheSame(oldItem: AppItem, newItem: AppItem) = oldItem == newItem
}
