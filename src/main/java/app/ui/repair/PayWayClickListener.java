/*
 * One listener class serves two screens, and the meaning of its fields depends on which callback
 * fires. As an item listener, it treats data as a PayWayAdapter and the activity as
 * ChoosePayActivity. As a banner page listener, it treats data as a list of PageTemplateEntity and
 * the activity as TemplateCategoryActivity. Registering it with the wrong pair throws
 * ClassCastException inside the callback.
 */
package app.ui.repair;

import android.view.View;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qb.camera.module.base.BaseActivity;
import com.qb.camera.module.compose.ui.TemplateCategoryActivity;
import com.qb.camera.module.home.adapter.PayWayAdapter;
import com.qb.camera.module.home.ui.ChoosePayActivity;
import com.zhpan.bannerview.BannerViewPager;
import util.ClickUtils;
import app.camera.TrackingManager;
import app.home.model.PageTemplateEntity;
import app.home.model.PayWay;

import java.util.List;

public final class PayWayClickListener implements BannerViewPager.OnPageClickListener, OnItemClickListener {
    /**
     * Held as Object and cast in each callback to the type that callback expects.
     */
    public final Object data;
    public final BaseActivity activity;

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        PayWayAdapter payWayAdapter = (PayWayAdapter) data;
        ChoosePayActivity payActivity = (ChoosePayActivity) activity;
        // The old selection is saved before the new one is set so that both rows can be redrawn:
        // choosing row 2 while row 0 is selected refreshes rows 2 and 0. Tapping the already
        // selected row refreshes that row twice.
        payWayAdapter.setPreviousPosition(payWayAdapter.getSelectedPosition());
        payWayAdapter.setSelectedPosition(position);
        payWayAdapter.notifyItemChanged(position);
        payWayAdapter.notifyItemChanged(payWayAdapter.getPreviousPosition());
        // The activity keeps the chosen payment way in a field, taken from the adapter at the
        // tapped position.
        payActivity.selectedPayWay = (PayWay) payWayAdapter.getItem(position);
    }

    // Banner page click, ignored when it follows the previous one within a second
    @Override
    public final void onPageClick(View clickedView, int position) {
        List banners = (List) data;
        TemplateCategoryActivity categoryActivity = (TemplateCategoryActivity) activity;
        long currentTimeMillis = System.currentTimeMillis();
        // The shared timestamp is stored even when a click is dropped, so steady tapping faster
        // than once a second keeps dropping taps. Example: with clicks at 0, 800 and 1500 ms, only
        // the first one opens a template.
        int fastClick = currentTimeMillis - ClickUtils.lastClickTime >= 1000L ? 0 : 1;
        ClickUtils.lastClickTime = currentTimeMillis;
        if (fastClick == 0) {
            PageTemplateEntity banner = (PageTemplateEntity) banners.get(position);
            TrackingManager.trackEvent("masterplate_click", java.util.Collections.singletonMap("title", banner.getTitle()));
            categoryActivity.openCategoryTemplate(banner.getId());
        }
    }

    public PayWayClickListener(Object obj, BaseActivity baseActivity) {
        this.data = obj;
        this.activity = baseActivity;
    }
}
