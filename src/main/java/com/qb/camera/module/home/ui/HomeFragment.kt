package com.qb.camera.module.home.ui

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.camera.TrackingManager
import app.home.model.HomeDataV2Entity
import app.pay.event.TemplateEvent
import app.version.VersionInfo
import com.qb.camera.databinding.FragmentHomeBinding
import com.qb.camera.module.base.BaseFragment
import com.qb.camera.module.camera.ui.ChoosePictureActivity
import com.qb.camera.module.compose.ui.PhotoRepairActivity
import com.qb.camera.module.home.adapter.MultiTypeAdapter
import com.qb.camera.module.home.adapter.holder.QuickLinkViewHolder
import contract.MainView
import org.greenrobot.eventbus.EventBus
import presenter.MainPresenter

/**
 * The home page: banner, quick links and template categories from the server, in one pull-to-refresh list.
 * An empty or failed answer keeps what is shown and only stops the refresh.
 */
class HomeFragment : BaseFragment(), MainView {
    /**
     * Both casts hold because getViewBinding and createPresenter return these types.
     */
    override val binding get() = super.binding as FragmentHomeBinding
    override val mPresenter get() = super.mPresenter as MainPresenter

    /**
     * Cleared and refilled in place by showDataList.
     */
    private val dataSet = ArrayList<Any>()
    val homeAdapter = MultiTypeAdapter(dataSet)

    override fun getViewBinding() = FragmentHomeBinding.inflate(layoutInflater)

    override fun createPresenter() = MainPresenter()

    override fun initView(view: View) {
        homeAdapter.setOnQuickLinkClickListener(object : QuickLinkViewHolder.ItemClickListener {
            override fun onItemClick(item: HomeDataV2Entity) {
                requireContext().openQuickLink(item)
            }
        })
        binding.parentRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.parentRecyclerView.adapter = homeAdapter
        // Pulling to refresh reloads the whole home page.
        binding.refreshLayoutRecyclerView.setOnRefreshListener { loadData() }
    }

    override fun loadData() {
        mPresenter.getHomeData()
    }

    override fun showDataList(list: MutableList<Any>?) {
        dataSet.clear()
        // A null list leaves the list empty.
        dataSet.addAll(list ?: emptyList())
        // The whole list is notified because the items may change in number and kind.
        homeAdapter.notifyDataSetChanged()
    }

    /**
     * Only the spinner stops; the shown list is kept.
     */
    override fun showEmpty() {
        binding.refreshLayoutRecyclerView.isRefreshing = false
    }

    override fun showError() {
        binding.refreshLayoutRecyclerView.isRefreshing = false
    }

    override fun showLoading() {}

    override fun hideLoading() {
        binding.refreshLayoutRecyclerView.isRefreshing = false
    }

    override fun showUpgradeInfo(data: VersionInfo?) {}
}

/**
 * Opens what a quick link names: an entry with a template goes to MainActivity as a TemplateEvent (like a banner),
 * old-photo repair ("lzpxf") opens its intro PhotoRepairActivity, any other opens the picture chooser for the
 * entry's function code.
 */
fun Context.openQuickLink(item: HomeDataV2Entity) {
    TrackingManager.trackEvent("home_quick_link_click", mapOf("title" to item.title))
    // The template takes precedence: an entry with both a template and a code is sent as a
    // TemplateEvent.
    if (item.templateId.isNotEmpty()) {
        EventBus.getDefault().post(TemplateEvent(item.templateId, item.templateCategoryId))
    } else if (item.code == "lzpxf") {
        startActivity(Intent(this, PhotoRepairActivity::class.java))
    } else {
        // Any other code, the empty one included, opens the chooser with that code.
        startActivity(ChoosePictureActivity.navigator.createIntent(this, item.code))
    }
}
