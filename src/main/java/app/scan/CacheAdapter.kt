/*
 * Shows cache categories in a RecyclerView, each row with a spinning state icon. An
 * AsyncListDiffer holds the list; a full bind sets name, icon and click handler, while a payload
 * bind updates only the state icon, the spin and the junk size. Each view holder spins from
 * creation until a payload reports its item as not running.
 */
package app.scan

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import animation.listeners.MultiAnimationUpdateHandler
import app.cleaner.model.CacheItem
import app.ui.binding.ItemCacheBinding
import com.clean.cpucooler.booster.R
import util.AppUtils

class CacheAdapter(val onSelect: (ArrayList<CacheItem>) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val ITEM_TYPE = 0
    }

    /**
     * Holds the displayed list; new lists go through CacheDiffCallback, and both the item count
     * and binding read currentList.
     */
    val differ = AsyncListDiffer(this, CacheDiffCallback())

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val cacheViewHolder = viewHolder as CacheViewHolder
        val cacheItem = differ.currentList[position]
        cacheViewHolder.binding.nameText.text = cacheItem.type
        cacheViewHolder.binding.iconImage.setImageResource(cacheItem.iconId)
        // A new listener is built on every full bind, holding this holder and the adapter.
        cacheViewHolder.binding.root.setOnClickListener(CacheItemClickListener(cacheViewHolder, this@CacheAdapter))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CacheViewHolder(ItemCacheBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val cacheViewHolder = viewHolder as CacheViewHolder
        // With no payload, the base class falls back to the two-argument bind, so the row is fully
        // redrawn.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(cacheViewHolder, position, payloads)
            return
        }
        // Only the first payload is read, and it must be a CacheItem; its state, not the list
        // entry at position, drives this update.
        val item = payloads[0] as CacheItem
        if (!item.running) {
            cacheViewHolder.rotateAnimator.cancel()
        }
        if (item.selected) {
            cacheViewHolder.binding.stateImage.setImageResource(R.mipmap.scan_selected)
        } else if (!item.running) {
            cacheViewHolder.binding.stateImage.setImageResource(R.mipmap.scan_normal)
        }
        cacheViewHolder.binding.junkText.text = AppUtils.formatSize(item.junkSize)
    }

    inner class CacheViewHolder(val binding: ItemCacheBinding) : RecyclerView.ViewHolder(binding.root) {
        val rotateAnimator: ValueAnimator

        init {
            // Endless spin of the state icon; the icon is set upright again when the spin ends.
            val animator = ValueAnimator.ofFloat(0.0f, 360.0f)
            animator.duration = 800L
            animator.interpolator = LinearInterpolator()
            animator.repeatCount = ValueAnimator.INFINITE
            animator.addUpdateListener(MultiAnimationUpdateHandler(this, 3))
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animator: Animator) {
                    // Android also calls onAnimationEnd after cancel, so the cancel in the payload
                    // bind returns the icon upright.
                    binding.stateImage.rotation = 0.0f
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                }
            })
            animator.start()
            rotateAnimator = animator
        }
    }
}
