/*
 * Renders a fixed list whose row count and text come from the names array, with one shared icon
 * for every row. Taps go back to the owner as positions, so the owner maps 0 to 3 onto Wi-Fi
 * security, net speed, boost and clean.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemHomeBinding
import com.clean.cpucooler.booster.R

/**
 * The home page's four tools, in the order the click positions name them.
 */
class HomeAdapter(private val onClick: (Int) -> Unit) : RecyclerView.Adapter<HomeAdapter.Holder>() {
    private val names = intArrayOf(R.string.home_wifi_security, R.string.home_net_speed, R.string.home_boost, R.string.home_clean)

    class Holder(val binding: ItemHomeBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_home, parent, false))

    override fun getItemCount() = names.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.mIcon.setImageResource(R.drawable.home_tool)
        holder.binding.mName.setText(names[position])
        // The position is read at tap time, not bind time, so a moved row reports where it now
        // sits. During a change it can be NO_POSITION (-1), which onClick receives as is.
        holder.itemView.setOnClickListener { onClick(holder.bindingAdapterPosition) }
    }

    /**
     * The names never change, so this only reapplies icons, names and listeners to every row.
     */
    fun refresh() = notifyDataSetChanged()
}
