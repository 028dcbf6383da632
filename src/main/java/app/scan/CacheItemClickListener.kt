/*
 * Bound to one holder and its adapter. A tap reads the holder's current position, edits a copy of
 * the differ's list, and passes that copy both to the differ and to onSelect.
 */
package app.scan

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cleaner.model.CacheItem

/**
 * A tap on a row toggles that category's selection and hands the new list to onSelect.
 */
class CacheItemClickListener(
    private val holder: CacheAdapter.CacheViewHolder,
    private val adapter: CacheAdapter
) : View.OnClickListener {
    override fun onClick(view: View) {
        val position = holder.bindingAdapterPosition
        // NO_POSITION (-1) comes during a layout change or after removal. Indexing with it would
        // throw, so such a tap is ignored.
        if (position == RecyclerView.NO_POSITION) return
        // The differ's current list can't be modified, and the diff needs a new list object, so
        // the edit goes into a copy.
        val items = ArrayList(adapter.differ.currentList)
        val item = items[position]
        // Mask 47 keeps every field but selected.
        items[position] = CacheItem.copy(item, !item.selected, 47)
        adapter.differ.submitList(items)
        adapter.onSelect(items)
    }
}
