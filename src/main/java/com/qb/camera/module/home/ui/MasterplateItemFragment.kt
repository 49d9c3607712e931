/*
 * Shows one home tab as a two-column grid of templates fetched page by page from the network, with
 * a load-more footer driving the later pages. onViewCreated builds the adapter over the fragment's
 * items list and starts the first load. loadData fills items and updates the footer state. On the
 * first page of tab 0 it also tells the host through onLoadComplete and posts a PayRetryEvent. Tab
 * 0 may begin with a local entry whose id is "70", shown while the stored user has no
 * startDateTime; onResume rebinds that first tile, and a tap on any tile goes through
 * openTemplate.
 */
package com.qb.camera.module.home.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.camera.TrackingManager
import app.home.model.HomeDataV2Entity
import app.home.model.PageTemplateEntity
import app.network.PageEntity
import app.network.RepoEntity
import app.network.RetrofitClient
import app.network.applySchedulers
import app.pay.event.PayRetryEvent
import app.pay.event.TemplateEvent
import app.util.AbTestHelper
import app.util.KvHolder
import com.qb.camera.databinding.FragmentHomeMasterplateBinding
import com.qb.camera.module.base.BaseObserver
import com.qb.camera.module.compose.ui.TemplateCategoryActivity
import com.qb.camera.module.home.adapter.TempleteAdapter
import com.qb.camera.module.home.model.bean.UserEntity
import org.greenrobot.eventbus.EventBus

class MasterplateItemFragment : Fragment() {

  /**
   * Position of this tab; only 0 turns on the "70" entry handling in loadData and onResume.
   */
  var tabIndex: Int = 0
  /**
   * Source of the category id and title; when null, requests and clicks use id "1" and an empty
   * caption.
   */
  var category: HomeDataV2Entity? = null
  var recycledViewPool: RecyclerView.RecycledViewPool? = null

  var adapter: TempleteAdapter? = null
  private val items = arrayListOf<PageTemplateEntity>()
  private lateinit var binding: FragmentHomeMasterplateBinding
  /**
   * Called after each first-page response, even one with no templates, but not when the request
   * fails.
   */
  var onLoadComplete: (() -> Unit)? = null

  companion object {
    /**
     * Sets the fields directly on a new instance; onViewCreated and loadData read them, so they
     * must be in place before the view is created.
     */
    fun getInstance(
      position: Int,
      entity: HomeDataV2Entity,
      pool: RecyclerView.RecycledViewPool
    ) = MasterplateItemFragment().apply {
      tabIndex = position
      category = entity
      recycledViewPool = pool
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = FragmentHomeMasterplateBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    // Only tab 0 can hold the "70" entry, so only its first tile may need a rebind here.
    if (this.tabIndex == 0) {
      val user = AbTestHelper.getUserEntity()
      if (user == null || TextUtils.isEmpty(user.startDateTime)) {
        adapter?.notifyItemChanged(0) //用户信息为空时刷新首项
      } else {
        // For a premium user, the first tile is rebound only while it is still the "70" entry.
        if (AbTestHelper.isPremiumUser()) {
          val itemCount = adapter?.data?.size ?: 0
          if (itemCount > 0) {
            val first = (adapter?.data?.get(0) as PageTemplateEntity?)!!
            if (first.id.equals("70")) {
              adapter?.notifyItemChanged(0)
            }
          }
        }
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.apply {
      val gridLayoutManager = GridLayoutManager(context, 2)
      recyclerView.layoutManager = gridLayoutManager
      adapter = TempleteAdapter(
        lifecycle = lifecycle,
        data = items,
      )

      // Each footer request loads the next page.
      adapter!!.loadMoreModule.setOnLoadMoreListener { loadData(false) }
      recyclerView.adapter = adapter
      recyclerView.itemAnimator = DefaultItemAnimator()
      recyclerView.setHasFixedSize(true)
      // A pool shared by several tabs lets their grids reuse each other's item views.
      if (recycledViewPool != null) recyclerView.setRecycledViewPool(recycledViewPool)
      recyclerView.tag = "inner_${tabIndex}"
      adapter?.setOnItemClickListener { _, _, position ->
        requireContext().openTemplate(
          categoryId = category?.categoryId ?: "1",
          caption = category?.title ?: "",
          template = items[position]
        )
      }

      // Runs on every view creation, so items is cleared and reloaded from page 1 each time.
      loadData(true)
    }

  }

  private fun loadData(refresh: Boolean) {
    if (refresh) {
      // A refresh restarts at page 1 and drops the old list before any request is made.
      page = 1
      items.clear()
      if (tabIndex == 0) {
        // The stored user is read once and then kept in AbTestHelper.cachedUser for later calls.
        if (AbTestHelper.cachedUser == null) AbTestHelper.cachedUser =
          KvHolder.mmkv?.c(UserEntity::class.java) as UserEntity?
        val user = AbTestHelper.cachedUser
        // The "70" entry is added before the request, so it sits at index 0 ahead of every fetched
        // template.
        if (user == null || TextUtils.isEmpty(user.startDateTime)) {
          val placeholder = PageTemplateEntity(
            id = "70",
            title = "蔷薇花",
            image = "https://static.example/image/1677829109403_11232_9蔷薇花-列表.png",
            debug = "debug"
          )
          items.add(placeholder)
        }
      }
    } else page++
    RetrofitClient.SingletonHolder.instance.api
      .getPageTemplates(category?.categoryId ?: "1", page = page, pageSize = 10)
      .applySchedulers().subscribe(object : BaseObserver<Any>() {
        override fun onNext(value: Any) {
          val entity = value as RepoEntity<PageEntity<List<PageTemplateEntity>>>
          Log.i("jdoe","pull ${tabIndex} ${category?.title} ${entity.data?.data}")
          // totalSize counts fetched templates only; a missing value reads as 0, and a non-numeric
          // one makes parseInt throw.
          val size = Integer.parseInt(entity.data?.totalSize ?: "0")
          val templates = entity.data?.data
          // An empty or null page changes neither the list nor the footer state.
          if (!templates.isNullOrEmpty()) {
            items.addAll(templates)
            adapter?.notifyDataSetChanged()
            // The "70" entry is left out of the count. With totalSize 25 and pageSize 10, pages 1
            // and 2 give 20 fetched items, and 20 < 25 keeps the footer open; page 3 adds 5, and
            // 25 >= 25 ends it.
            if (items.count { it.id != "70" } >= size) {
              adapter?.loadMoreModule?.let {
                if (it.hasLoadMoreView()) {
                  it.loadMoreEnd()
                }
              }
            } else {
              adapter?.loadMoreModule?.let {
                if (it.hasLoadMoreView()) {
                  it.loadMoreComplete()
                }
              }
            }
          }
          if (refresh) {
            onLoadComplete?.invoke()
            if (tabIndex == 0) {
              // If position 0 has no laid-out view yet, onNext returns here and no PayRetryEvent
              // is posted.
              val firstRow = binding.recyclerView.layoutManager?.findViewByPosition(0) ?: return
              val location = IntArray(2)
              firstRow.getLocationOnScreen(location)
              EventBus.getDefault().post(PayRetryEvent())
            }
          }
        }

        override fun onComplete() {}

        override fun onError(e: Throwable) {
          super.onError(e)
          // A failed next page is asked for again when the footer is tapped
          if (!refresh) {
            // Undoes the increment made before the request, so the retry asks for the same page
            // again.
            page--
            adapter?.loadMoreModule?.loadMoreFail()
          }
        }
      })
  }


  /**
   * 1-based index of the last requested page; loadData(false) raises it, a refresh resets it, and
   * a failed next page lowers it again.
   */
  private var page = 1
}

/**
 * Opens a template tile: the placeholder "70" opens the template category page, any other template goes to
 * MainActivity as a TemplateEvent, which opens the picture chooser for it.
 */
fun Context.openTemplate(categoryId: String, caption: String, template: PageTemplateEntity) {
  // Tracked before either branch, with the category caption and the template title.
  TrackingManager.trackEvent("home_masterplate_click", mapOf("category" to caption, "title" to template.title))
  if ("70" == template.id) {
    startActivity(Intent(this, TemplateCategoryActivity::class.java))
  } else {
    EventBus.getDefault().post(TemplateEvent(template.id, ""))
  }
}
