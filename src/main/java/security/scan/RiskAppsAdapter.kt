/*
 * Binds each AppInfo of list to a row. The icon and label are looked up through the PackageManager
 * at bind time, so an app removed in the meantime still gets a row. The action text follows the
 * same score threshold as OpenResultBlock's level choice.
 */
package security.scan

import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemRiskTreatmentBinding
import com.clean.cpucooler.booster.R
import com.lorlebex.sdk.data.AppInfo

/**
 * Rows of the risk treatment list: icon, name and finding of each app; a click on the row hands the
 * app to onClickCall.
 */
class RiskAppsAdapter(
    private val list: ArrayList<AppInfo>,
    private val pm: PackageManager,
    private val onClickCall: (AppInfo) -> Unit
) : RecyclerView.Adapter<RiskAppsAdapter.Holder>() {

    class Holder(val binding: ItemRiskTreatmentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_risk_treatment, parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val app = list[position]
        // getApplicationInfo throws when the package is no longer installed; runCatching turns
        // that into null, so the icon is cleared and the name falls back to the package name.
        val info = runCatching { pm.getApplicationInfo(app.packageName, 0) }.getOrNull()
        holder.binding.iconImage.setImageDrawable(info?.loadIcon(pm))
        holder.binding.nameText.text = info?.loadLabel(pm) ?: app.packageName
        holder.binding.messageText.text = app.virusName
        // Score 6 shows risk_uninstall; score 5 shows risk_view.
        holder.binding.treatText.setText(if (app.score > 5) R.string.risk_uninstall else R.string.risk_view)
        holder.binding.root.setOnClickListener { onClickCall(app) }
    }
}
