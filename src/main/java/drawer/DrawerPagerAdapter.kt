/*
 * Feeds ViewPager2 from MainActivity's fragment list. The activity passed in must be a
 * MainActivity, or both overrides throw ClassCastException.
 */
package drawer

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elrolix.cleanboost.modules.main.MainActivity

/**
 * The main screen's pages are MainActivity's own fragments, so it reaches the page shown.
 */
class DrawerPagerAdapter(private val activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount() = (activity as MainActivity).fragments.size

    override fun createFragment(position: Int): Fragment = (activity as MainActivity).fragments[position]
}
