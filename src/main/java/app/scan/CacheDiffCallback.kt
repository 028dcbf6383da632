/*
 * Lets the list differ match rows by type and compare them with the item's equals. A toggled
 * selection therefore updates its row in place, carrying the new item, instead of removing one row
 * and inserting another.
 */
package app.scan

import androidx.recyclerview.widget.DiffUtil
import app.cleaner.model.CacheItem

/**
 * Rows are the same category when their type matches; a changed row gets the new item as its
 * payload, which CacheAdapter's payload bind reads.
 */
class CacheDiffCallback : DiffUtil.ItemCallback<CacheItem>() {
    override fun areItemsTheSame(oldItem: CacheItem, newItem: CacheItem) = oldItem.type == newItem.type

    override fun areContentsTheSame(oldItem: CacheItem, newItem: CacheItem) = oldItem == newItem

    override fun getChangePayload(oldItem: CacheItem, newItem: CacheItem): Any = newItem
}
