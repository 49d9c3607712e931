/*
 * Shows a two-tab order screen, with opening orders and renewal orders as pages of a ViewPager2.
 * Tapping a tab label and swiping a page both end in highlightTab, which restyles the two labels
 * and their underline marks. A label tap highlights the tab first and then sets currentItem. When
 * the page changes, that fires onPageSelected, which records currentTab and highlights again with
 * the same result. The loading and error callbacks do nothing, and the presenter is a plain
 * BasePresenter.
 */
package com.qb.camera.module.order

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.gyf.immersionbar.ImmersionBar
import com.qb.camera.databinding.ActivityOrderManageBinding
import com.qb.camera.module.base.BaseActivity
import com.qb.camera.module.base.BasePresenter
import com.yimo.qbxja.R
import com.qb.camera.module.base.BaseView
import java.util.ArrayList

class OrderManageActivity : BaseActivity(), BaseView {

    /**
     * The cast holds because getViewBinding inflates an ActivityOrderManageBinding.
     */
    override val binding get() = super.binding as ActivityOrderManageBinding

    companion object {
        const val DEFAULT_TAB = 0
    }

    /**
     * Holds the selected page index, 0 for opening orders and 1 for renewal orders, and only the
     * page callback updates it.
     */
    var currentTab = DEFAULT_TAB

    /**
     * True makes the opening tab active with a visible mark and black bold text, and greys the
     * renewal tab to normal weight; false mirrors this. INVISIBLE keeps each mark's space, so the
     * labels do not shift when the tab changes.
     */
    fun highlightTab(isOpenSelected: Boolean) {
        if (isOpenSelected) {
            binding.viewOpenMark.visibility = View.VISIBLE
            binding.viewRenewalMark.visibility = View.INVISIBLE
            binding.tvOpenOrder.setTextColor(ResourcesCompat.getColor(resources, R.color.black, null))
            binding.tvOpenOrder.setTypeface(binding.tvOpenOrder.typeface, Typeface.BOLD)
            binding.tvRenewalOrder.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            binding.tvRenewalOrder.setTextColor(ResourcesCompat.getColor(resources, R.color.color_b2b2b2, null))
        } else {
            binding.viewOpenMark.visibility = View.INVISIBLE
            binding.viewRenewalMark.visibility = View.VISIBLE
            binding.tvRenewalOrder.setTextColor(ResourcesCompat.getColor(resources, R.color.black, null))
            binding.tvRenewalOrder.setTypeface(binding.tvOpenOrder.typeface, Typeface.BOLD)
            binding.tvOpenOrder.setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            binding.tvOpenOrder.setTextColor(ResourcesCompat.getColor(resources, R.color.color_b2b2b2, null))
        }
    }


    override fun onCreateFollow(savedInstanceState: Bundle?) {
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarColor(R.color.ColorPrimary)
        immersionBar.fitsSystemWindows(true)
        // ImmersionBar applies the settings above only when init runs.
        immersionBar.init()

        // Both operands are the same literal, so the header is shown and the two-fragment list
        // below is built.
        binding.llTopHeader.visibility =
            if ("1" == "1") View.VISIBLE else View.GONE
        val viewPager: ViewPager2 = binding.viewPager2
        val fragments = if ("1" == "1") {
            // The list order fixes the page indices that the label click handlers use: 0 is open
            // and 1 is renewal.
            arrayListOf<Fragment>(
                OrderOpenFragment(),
                OrderRenewalFragment()
            )
        } else {
            arrayListOf<Fragment>(OrderOpenFragment())
        }

        viewPager.adapter = ViewPagerAdapter(this, fragments)
        // Matches the highlight to page 0, which ViewPager2 shows first.
        highlightTab(true)
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvOpenOrder.setOnClickListener {
            highlightTab(true)
            binding.viewPager2.currentItem = 0
        }

        binding.tvRenewalOrder.setOnClickListener {
            highlightTab(false)
            // Index 1 exists only when the two-fragment list was built.
            binding.viewPager2.currentItem = 1
        }

        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentTab = position
                highlightTab(position == 0)
            }
        })
    }

    /**
     * Serves pages from a fixed list, so the page count equals the list size.
     */
    class ViewPagerAdapter(
        activity: FragmentActivity,
        val fragments: ArrayList<Fragment>
    ) : FragmentStateAdapter(activity) {

        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            // Returns the instance already in the list at that position rather than creating a new
            // one.
            return fragments[position]
        }
    }

    override fun showLoading() {
    }

    override fun hideLoading() {

    }

    override fun createPresenter(): BasePresenter<*> = BasePresenter<BaseView>()

    override fun showError() {
    }


    /**
     * Inflated without a parent; this is the instance that binding casts back.
     */
    override fun getViewBinding(): ViewBinding =
        ActivityOrderManageBinding.inflate(layoutInflater, null, false)


}
