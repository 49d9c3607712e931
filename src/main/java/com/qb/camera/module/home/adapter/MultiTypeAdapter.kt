/*
 * Drives the home feed RecyclerView from a mixed list. Each entry's class picks one of three view
 * types: banner, quick links or categories. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the entry back and wires it into that holder. The quick-link listener
 * must be set through setOnQuickLinkClickListener before any quick-link row is created. The most
 * recently created quick-link and category holders are kept in public fields.
 */
package com.qb.camera.module.home.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.model.HomeBannersEntity
import app.home.model.HomeCategoriesEntity
import app.home.model.HomeQuickLinksEntity
import app.ui.listener.ItemActionListener
import com.qb.camera.module.home.adapter.holder.BannerViewHolder
import com.qb.camera.module.home.adapter.holder.CategoryViewHolder
import com.qb.camera.module.home.adapter.holder.QuickLinkViewHolder
import com.yimo.qbxja.R
import app.util.AbTestHelper
import listener.QuickLinkClickListener
import java.util.ArrayList

class MultiTypeAdapter(val dataSet: ArrayList<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These codes must match onCreateViewHolder: 0 for banners, 1 for quick links, and 2 for any
     * other class. An entry of any other class therefore gets a category holder and throws
     * ClassCastException when bound.
     */
    override fun getItemViewType(position: Int): Int {
        val data = dataSet[position]
        return when (data) {
            is HomeBannersEntity -> 0
            is HomeQuickLinksEntity -> 1
            else -> 2
        }
    }

    var quickLinkClickListener: QuickLinkViewHolder.ItemClickListener? = null
    var quickLinkViewHolder: QuickLinkViewHolder? = null
    var categoryViewHolder: CategoryViewHolder? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.i("jdoe", "onBindViewHolder pos: " + position)
        when (holder) {
            is BannerViewHolder -> {
                // A new HomeBannerAdapter is built and create() is called on every bind. Rebinding
                // this row rebuilds the banner pager and then refreshes its pages with the model's
                // data.
                val model = dataSet[position] as HomeBannersEntity

                val bannerAdapter = HomeBannerAdapter()
                val bannerViewPager = holder.bannerViewPager
                bannerViewPager.setAdapter(bannerAdapter)
                bannerViewPager.setAutoPlay(true)
                bannerViewPager.setCanLoop(true)
                bannerViewPager.setIndicatorVisibility(View.GONE)
                bannerViewPager.setOnPageClickListener(ItemActionListener(model, holder, 1))
                bannerViewPager.create()
                bannerViewPager.refreshData(model.data)
            }
            is QuickLinkViewHolder -> {
                val model = dataSet[position] as HomeQuickLinksEntity
                //一级入口
                holder.quickLinkList.setAdapter(HomeQuickLinkAdapter(model.data))
                // When isHiddenForUser() is true, the second-level list is hidden and its adapter
                // left as it was. Otherwise it gets a fresh HomeQuickLink2Adapter whose item
                // clicks go to a QuickLinkClickListener built from the model, holder and adapter.
                if (AbTestHelper.isHiddenForUser()) {
                    holder.secondQuickLinkList.visibility = View.GONE
                } else {
                    val adapterV2 = HomeQuickLink2Adapter(model.data2)
                    holder.secondQuickLinkList.setAdapter(adapterV2)
                    adapterV2.setOnItemClickListener(QuickLinkClickListener(model, holder, adapterV2))
                }
            }
            is CategoryViewHolder -> {
                val model = dataSet[position] as HomeCategoriesEntity
                holder.masterplateLayout.updateData(model.data)
            }
        }
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Log.i("jdoe", "onCreateViewHolder viewType: " + viewType)
        when (viewType) {
            0 -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_home_header, viewGroup, false)
                return BannerViewHolder(view)
            }
            1 -> {
                // Holds null when no quick-link listener is set, which then throws on the next line.
                quickLinkViewHolder = quickLinkClickListener?.let {
                    val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_home_header_quicklink, viewGroup, false)
                    QuickLinkViewHolder(view, it)
                }
                return quickLinkViewHolder!!
            }
            else -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_home_category, viewGroup, false)
                // Each new category holder overwrites the one stored before. The field therefore
                // refers to the last holder created, which is not necessarily the one on screen.
                categoryViewHolder = CategoryViewHolder(view)
                return categoryViewHolder!!
            }
        }
    }

    override fun getItemCount() = dataSet.size

    /**
     * Must be called before the RecyclerView creates its first quick-link row, because the
     * listener is captured in that holder when it is built.
     */
    fun setOnQuickLinkClickListener(listener: QuickLinkViewHolder.ItemClickListener) {
        quickLinkClickListener = listener
    }

}
