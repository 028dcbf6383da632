/*
 * Shows each AppDetails in apps as one row and keeps the selection on the AppDetails object
 * itself, so a recycled row that is bound again shows the same check state. A tap flips selected,
 * redraws only that row and then calls onToggle so the owner can react to the new selection.
 */
package scanresult

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.cleaner.model.AppDetails
import app.ui.binding.ItemAppBindingImpl
import com.clean.cpucooler.booster.R
import util.AppUtils

/**
 * The app-selection list: icon, name, size and a check; a tap toggles the app and calls onToggle.
 */
class AppListAdapter(private val onToggle: () -> Unit) : RecyclerView.Adapter<AppListAdapter.Holder>() {
    /**
     * Assigned from outside; swapping in a new list redraws nothing here, so the caller has to
     * notify the adapter.
     */
    @JvmField
    var apps: ArrayList<AppDetails> = ArrayList()

    class Holder(val binding: ItemAppBindingImpl) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_app, parent, false)
    )

    override fun getItemCount() = apps.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val app = apps[position]
        holder.binding.leftIcon.setImageDrawable(app.icon)
        holder.binding.nameText.text = app.appName
        holder.binding.sizeText.text = AppUtils.formatSize(app.size)
        holder.binding.selectIcon.setImageResource(if (app.selected) R.drawable.firstrun_checked else R.drawable.firstrun_unchecked)
        // The listener is set anew on every bind, so a recycled row always toggles the app it
        // currently shows.
        holder.binding.root.setOnClickListener {
            app.selected = !app.selected
            // The holder's position is read at click time, because the position bound earlier may
            // be stale after other items changed.
            notifyItemChanged(holder.bindingAdapterPosition)
            onToggle()
        }
    }
}
