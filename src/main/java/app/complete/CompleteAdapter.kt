/*
 * A RecyclerView adapter over a public mutable list. Callers fill items and must call a notify
 * method themselves, because nothing here does. Each bind sets a new click listener, so a recycled
 * row reports the card it now shows and not the one it showed before.
 */
package app.complete

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.cleaner.model.FuncInfo
import app.ui.binding.ItemFuncBindingImpl
import com.clean.cpucooler.booster.R

/** The suggestion cards of a result page (item_func); a tap hands the card's FuncInfo to onClick. */
class CompleteAdapter(private val onClick: (FuncInfo) -> Unit) :
    RecyclerView.Adapter<CompleteAdapter.Holder>() {
    /**
     * Held by reference; a change shows at the next bind once the adapter has been notified.
     */
    val items = ArrayList<FuncInfo>()

    class Holder(val binding: ItemFuncBindingImpl) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_func, parent, false)
    )

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val info = items[position]
        // The layout's name view is subtitleText and its message view titleText.
        holder.binding.iconImage.setImageResource(info.iconId)
        holder.binding.subtitleText.text = info.name
        holder.binding.titleText.text = info.info
        holder.binding.valueText.text = info.operate
        holder.itemView.setOnClickListener { onClick(info) }
    }
}
