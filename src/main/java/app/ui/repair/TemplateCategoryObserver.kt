package app.ui.repair

import android.graphics.Color
import android.view.View
import app.network.PageEntity
import app.home.model.PageTemplateEntity
import com.qb.camera.App
import com.qb.camera.databinding.ActivityTemplateCategoryBinding
import com.qb.camera.module.base.BaseObserver
import com.qb.camera.module.compose.ui.TemplateCategoryActivity
import com.yimo.qbxja.R
import com.zhpan.bannerview.BannerViewPager
import app.network.RepoEntity

    class TemplateCategoryObserver(private val view: TemplateCategoryActivity) :
        BaseObserver<RepoEntity<PageEntity<PageTemplateEntity>>>() {
        /**
         * Fills the category banner and opens it on the category whose id is "70".
         */
        override fun onNext(t: RepoEntity<PageEntity<PageTemplateEntity>>) {
            val code = t.data?.totalSize ?: "0"
            code.toInt()
            val list = t.data?.data
            // A null or empty page returns early, so the existing categories and banner are left
            // unchanged.
            if (list == null || list.isEmpty()) return
            val entities = t.data?.data
            // Stays -1 when no entry has id "70". Because the loop does not stop at a match, the
            // last matching entry wins.
            var currentIdx = -1
            for (i in entities!!.indices) {
                if ("70" == entities[i].id) {
                    currentIdx = i
                }
            }
            view.categories.clear()
            view.categories.addAll(entities)
            val adapter = TemplateCategoryActivity.Adapter(
                currentIdx
            )
            val management = (view.binding as ActivityTemplateCategoryBinding).bannerView as BannerViewPager<PageTemplateEntity>
            management.j = adapter
            val selectManagement = (view.binding as ActivityTemplateCategoryBinding).bannerView
            selectManagement.f(false)
            selectManagement.g(false)
            val indicatorView = (view.binding as ActivityTemplateCategoryBinding).indicatorView
            if (indicatorView is View) {
                selectManagement.b = true
                selectManagement.e = indicatorView
            }
            // These are the indicator colours for the normal and the selected state.
            val normalColor = Color.parseColor("#FE4660")
            val selectedColor = Color.parseColor("#502620")
            val indicatorOptions = selectManagement.h.a().l
            indicatorOptions.e = normalColor
            indicatorOptions.f = selectedColor
            val offset = App.getContext().resources.getDimensionPixelOffset(R.dimen.dp_20)
            selectManagement.h.a.e = offset
            val sideOffset = App.getContext().resources.getDimensionPixelOffset(R.dimen.dp_20)
            selectManagement.h.a().f = sideOffset
            selectManagement.h.a().g = sideOffset
            // The banner is configured before the click listener is attached and the pages are
            // submitted.
            selectManagement.i()
            val clickListener = PayWayClickListener(list, view)
            selectManagement.d = clickListener
            selectManagement.j?.setPageClickListener(clickListener)
            // The list is submitted before the current item is set, so the starting index refers
            // to pages that already exist.
            selectManagement.b(list)
            (view.binding as ActivityTemplateCategoryBinding).bannerView.setCurrentItem(currentIdx)
        }

        override fun onError(e: Throwable) {
            super.onError(e)
        }

        override fun onComplete() {}
    }
