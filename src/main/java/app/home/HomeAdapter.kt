package app.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.clean.cpucooler.booster.R

/**
 * The home page's four tools, in the order the click positions name them.
 */
class HomeAdapter(private val onClick: (Int) -> Unit) : RecyclerView.Adapter<HomeAdapter.Holder>() {
    private val names = intArrayOf(R.string.home_wifi_security, R.string.home_net_speed, R.string.home_boost, R.string.home_clean)

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_home, parent, false))

    override fun getItemCount() = names.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.itemView.findViewById<ImageView>(R.id.img).setImageResource(R.drawable.home_tool)
        holder.itemView.findViewById<TextView>(R.id.name).setText(names[position])
        holder.itemView.setOnClickListener { onClick(holder.bindingAdapterPosition) }
    }

    fun refresh() = notifyDataSetChanged()
}
