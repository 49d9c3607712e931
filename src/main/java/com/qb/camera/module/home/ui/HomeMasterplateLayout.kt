/*
 * Shows home template categories as a tab strip over a ViewPager2 whose pages are fragments, one
 * page per HomeDataV2Entity. updateData copies the entities into a list that the pager adapter
 * reads directly and builds one title per entity for the tabs. The first call wires the adapter
 * and the tab mediator, and later calls only refresh them. All pages share one RecycledViewPool
 * taken from the activity's MainViewModel, so the view must sit in an activity that casts to both
 * FragmentActivity and AppCompatActivity.
 */
package com.qb.camera.module.home.ui

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.qb.camera.module.home.vm.MainViewModel
import com.yimo.qbxja.R
import app.home.model.HomeDataV2Entity

class HomeMasterplateLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2

    /**
     * Keep this as one and the same instance, because the adapter created in updateData holds a
     * reference to it; assigning a new list here would leave the pager reading the old one.
     */
    private var entities: ArrayList<HomeDataV2Entity> = ArrayList()
    private var tabTitles: ArrayList<String> = arrayListOf()


    // 已经attach了tabs
    var tabsAttached = false

    init {
        orientation = VERTICAL
        // The inflated layout must contain rvCategory and vpContent, since both lateinit fields
        // are read from it right here, before any call to updateData.
        inflate(context, R.layout.layout_home_matting_masterplate_item_sub, this)
        tabLayout = findViewById(R.id.rvCategory)
        viewPager = findViewById(R.id.vpContent)
    }

    /**
     * Resolved on first use, which is inside the first updateData; the cast throws if the view's
     * context is not an AppCompatActivity. Scoping by activity gives every page the same view
     * pool.
     */
    private val viewModel by lazy {
        ViewModelProvider(context as AppCompatActivity).get(
            MainViewModel::class.java
        )
    }

    fun updateData(newEntities: List<HomeDataV2Entity>) {
        Log.i("kzhu", "HomeMasterplateLayout updateData.....")
        // The adapter holds the entities list itself, so later calls refill the list it already reads.
        this.entities.clear()
        this.entities.addAll(newEntities)

        tabTitles.clear()
        // Titles line up with entities by index, so tab i names page i; an empty list gives no
        // tabs and a pager with zero pages.
        for (entity in entities) {
            tabTitles.add(entity.title)
        }

        // Tabs, adapter and mediator are set up on the first call only. Later calls refill the
        // tabs and tell the pager that the shared list changed.
        if (!tabsAttached) {
            tabsAttached = true
            tabLayout.setTabList(tabTitles)
            viewPager.adapter = ViewPagerAdapter(
                context as FragmentActivity, viewModel.recycledViewPool, entities
            )
            TabLayout.TabLayoutMediator(tabLayout, viewPager).attach()
        } else {
            tabLayout.setTabList(tabTitles)
            viewPager.adapter?.notifyDataSetChanged()
        }
    }

    fun getCurrentChildRecyclerView(): View? {
        val currentItem = viewPager.currentItem
        // Returns null when no view tagged inner_ plus the current index is found in the pager,
        // for example before that page has been built.
        return viewPager.findViewWithTag("inner_$currentItem")
    }

    class ViewPagerAdapter(
        activity: FragmentActivity,
        private val recyclerViewPool: RecyclerView.RecycledViewPool,
        private val list: ArrayList<HomeDataV2Entity>
    ) : FragmentStateAdapter(activity) {
        override fun createFragment(position: Int): Fragment {
            return MasterplateItemFragment.getInstance(position, list[position], recyclerViewPool)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        // Pages are kept by category, so a changed list gets new pages in place of the old ones
        override fun getItemId(position: Int) = list[position].hashCode().toLong()

        /**
         * FragmentStateAdapter uses this to decide which saved fragments to keep, so it must agree
         * with getItemId: an id counts as present only while some entity in the list still hashes
         * to it.
         */
        override fun containsItem(itemId: Long) = list.any { it.hashCode().toLong() == itemId }
    }
}
