/*
 * Observer for the template category page request. A non-empty result replaces the activity's
 * categories and sets up the BannerViewPager over them: adapter, no auto-play or looping,
 * indicator colours, margins and page clicks through PayWayClickListener. It then loads the data
 * and moves to the starting page.
 */
package app.ui.repair

import android.graphics.Color
import android.view.View
import app.network.PageEntity
import app.home.model.PageTemplateEntity
import com.qb.camera.App
import com.qb.camera.module.base.BaseObserver
import com.qb.camera.module.compose.ui.TemplateCategoryActivity
import com.yimo.qbxja.R
import com.zhpan.bannerview.BannerViewPager
import app.network.RepoEntity

    class TemplateCategoryObserver(private val activity: TemplateCategoryActivity) :
        BaseObserver<RepoEntity<PageEntity<List<PageTemplateEntity>>>>() {
        override fun onNext(t: RepoEntity<PageEntity<List<PageTemplateEntity>>>) {
            val totalSize = t.data?.totalSize ?: "0"
            totalSize.toInt()
            val list = t.data?.data
            // A null or empty list returns before the categories or the banner are touched.
            if (list == null || list.isEmpty()) return
            var currentIdx = -1
            // Keeps the last index whose id equals "70". With no match, currentIdx stays -1 and is
            // passed as is to the adapter and to setCurrentItem.
            for (i in list.indices) {
                if ("70" == list[i].id) {
                    currentIdx = i
                }
            }
            activity.categories.clear()
            activity.categories.addAll(list)
            val adapter = TemplateCategoryActivity.Adapter(
                currentIdx
            )
            val banner = activity.binding.banner as BannerViewPager<PageTemplateEntity>
            banner.setAdapter(adapter)
            banner.setAutoPlay(false)
            banner.setCanLoop(false)
            val indicatorView = activity.binding.indicator
            if (indicatorView is View) {
                banner.setIndicatorVisibility(View.VISIBLE)
            }
            val normalColor = Color.parseColor("#FE4660")
            val selectedColor = Color.parseColor("#502620")
            banner.setIndicatorSliderColor(normalColor, selectedColor)
            val offset = App.instance.resources.getDimensionPixelOffset(R.dimen.dp_20)
            banner.setPageMargin(offset)
            val sideOffset = App.instance.resources.getDimensionPixelOffset(R.dimen.dp_20)
            banner.setRevealWidth(sideOffset, sideOffset)
            // create() runs after the setters above, which configure the banner it builds.
            banner.create()
            val clickListener = PayWayClickListener(list, activity)
            banner.setOnPageClickListener(clickListener)
            banner.refreshData(list)
            // The current item is set after refreshData, so the index refers to the pages just
            // loaded.
            activity.binding.banner.setCurrentItem(currentIdx)
        }

        override fun onError(e: Throwable) {
            super.onError(e)
        }

        override fun onComplete() {}
    }
