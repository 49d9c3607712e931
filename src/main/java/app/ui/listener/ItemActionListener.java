package app.ui.listener;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import android.view.View;

import androidx.camera.camera2.interop.CaptureRequestOptions;
import androidx.camera.core.impl.Config;

import org.greenrobot.eventbus.EventBus;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qb.camera.databinding.ActivityFeedBackBinding;
import com.qb.camera.module.home.adapter.ChoosePayAdapter;
import com.qb.camera.module.home.adapter.holder.BannerViewHolder;
import com.qb.camera.module.home.model.bean.UserEntity;
import com.qb.camera.module.home.ui.ChoosePayActivity;
import com.qb.camera.module.mine.adapter.GuestionGridAdapter;
import com.qb.camera.module.mine.ui.FeedbackActivity;
import com.tencent.mmkv.MMKV;
import com.zhpan.bannerview.BannerViewPager;

import util.ClickUtils;

import app.util.AbTestHelper;
import app.util.KvHolder;

import app.pay.event.TemplateEvent;

import bean.QuestionItem;

import app.home.model.HomeBannersEntity;
import app.home.model.HomeDataV2Entity;
import app.home.model.ProductEntity;

import app.camera.TrackingManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles item clicks, banner clicks and option matching for the captured objects;
 * {@code kind} selects the item-click branch.
 */
public final class ItemActionListener
        implements Config.OptionMatcher, BannerViewPager.OnPageClickListener, OnItemClickListener {
    /**
     * 2 picks the payment item click; every other value runs the feedback grid branch.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;
    public final /* synthetic */ Object extra;

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        switch (this.kind) {
            case 2:
                final ChoosePayAdapter choosePayAdapter = (ChoosePayAdapter) this.target;
                final ChoosePayActivity this$0 = (ChoosePayActivity) this.extra;
                ChoosePayActivity.Companion companion = ChoosePayActivity.Companion;
                Intrinsics.checkNotNullParameter(choosePayAdapter, "$choosePayAdapter");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                // The old selection is saved first so that both the old row and the new row are
                // redrawn.
                choosePayAdapter.previousPosition = choosePayAdapter.selectedPosition;
                choosePayAdapter.selectedPosition = position;
                choosePayAdapter.notifyItemChanged(position);
                choosePayAdapter.notifyItemChanged(choosePayAdapter.previousPosition);
                // getItem must return a ProductEntity for this position, or the cast fails.
                this$0.bindSelectedProduct((ProductEntity) choosePayAdapter.getItem(position));
                return;
            default:
                GuestionGridAdapter guestionGridAdapter = (GuestionGridAdapter) this.target;
                final FeedbackActivity feedbackActivity = (FeedbackActivity) this.extra;
                int defaultPosition = FeedbackActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(guestionGridAdapter, "$mGuestionGrid");
                Intrinsics.checkNotNullParameter(feedbackActivity, "this$0");
                Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                QuestionItem data = (QuestionItem) guestionGridAdapter.getItem(position);
                String key = data.getTag();
                Intrinsics.checkNotNullExpressionValue(key, "data.tag");
                // Every key other than "apply_refund" shows the plain feedback form with submit
                // enabled.
                if (!Intrinsics.areEqual("apply_refund", key)) {
                    ((ActivityFeedBackBinding) feedbackActivity.getBinding()).feedbackLayout.setVisibility(0);
                    ((ActivityFeedBackBinding) feedbackActivity.getBinding()).refundLayout.setVisibility(8);
                    ((ActivityFeedBackBinding) feedbackActivity.getBinding()).submitTv.setEnabled(true);
                    ((ActivityFeedBackBinding) feedbackActivity.getBinding()).submitTv.setAlpha(1.0f);
                    return;
                }
                ((ActivityFeedBackBinding) feedbackActivity.getBinding()).feedbackLayout.setVisibility(8);
                ((ActivityFeedBackBinding) feedbackActivity.getBinding()).refundLayout.setVisibility(0);
                UserEntity userEntity = AbTestHelper.cachedUser;
                boolean isValid = false;
                // The cached user is loaded from storage when missing. If storage is uninitialised
                // or has no entry, it stays null.
                if (userEntity == null) {
                    MMKV mmkv = KvHolder.mmkv;
                    AbTestHelper.cachedUser = mmkv != null ? (UserEntity) mmkv.c(UserEntity.class) : null;
                }
                // This repeats the same load, so a null result here also leaves the user null.
                if (AbTestHelper.cachedUser == null) {
                    MMKV fallbackMmkv = KvHolder.mmkv;
                    AbTestHelper.cachedUser = fallbackMmkv != null ? (UserEntity) fallbackMmkv.c(UserEntity.class) : null;
                }
                UserEntity user = AbTestHelper.cachedUser;
                // A user counts as a member when permanent or not expired. A null user never does.
                if (user != null && (user.isPermanent() || !user.isExpired())) {
                    isValid = true;
                }
                if (isValid) {
                    ((ActivityFeedBackBinding) feedbackActivity.getBinding()).tvRefundTips.setVisibility(8);
                    ((ActivityFeedBackBinding) feedbackActivity.getBinding()).etPhone2.setEnabled(true);
                    ((ActivityFeedBackBinding) feedbackActivity.getBinding()).submitTv.setEnabled(true);
                    ((ActivityFeedBackBinding) feedbackActivity.getBinding()).submitTv.setAlpha(1.0f);
                    return;
                }
                ((ActivityFeedBackBinding) feedbackActivity.getBinding()).tvRefundTips.setVisibility(0);
                ((ActivityFeedBackBinding) feedbackActivity.getBinding()).etPhone2.setEnabled(false);
                ((ActivityFeedBackBinding) feedbackActivity.getBinding()).submitTv.setEnabled(false);
                ((ActivityFeedBackBinding) feedbackActivity.getBinding()).submitTv.setAlpha(0.5f);
                return;
        }
    }

    @Override
    public final void onPageClick(View clickedView, int position) {
        HomeBannersEntity item = (HomeBannersEntity) this.target;
        BannerViewHolder this$0 = (BannerViewHolder) this.extra;
        int defaultValue = BannerViewHolder.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // ignore clicks that come within one second of the previous one
        long currentTimeMillis = System.currentTimeMillis();
        // Clicks within 1000 ms of the last one are dropped. lastClickTime is shared through
        // ClickUtils, so a click elsewhere also blocks this one.
        boolean isFastClick = currentTimeMillis - ClickUtils.lastClickTime < 1000L;
        // The time is updated even for a dropped click, so steady fast tapping keeps every click
        // blocked.
        ClickUtils.lastClickTime = currentTimeMillis;
        if (isFastClick) {
            return;
        }
        // The position must be within the banner data, or get throws.
        Object entry = item.getData().get(position);
        Intrinsics.checkNotNullExpressionValue(entry, "item.data[position]");
        HomeDataV2Entity homeDataV2Entity = (HomeDataV2Entity) entry;
        TrackingManager.trackEvent("home_banner_click", java.util.Collections.singletonMap("title", homeDataV2Entity.getTitle()));
        Intrinsics.checkNotNullExpressionValue(this$0.itemView.getContext(), "itemView.context");
        String templateId = homeDataV2Entity.getTemplateId();
        String templateCategoryId = homeDataV2Entity.getTemplateCategoryId();
        Intrinsics.checkNotNullParameter(templateId, "templateId");
        Intrinsics.checkNotNullParameter(templateCategoryId, "templateCategoryId");
        // The template ids go out as an event rather than starting navigation here.
        EventBus.getDefault().post(new TemplateEvent(templateId, templateCategoryId));
    }

    @Override
    public final boolean onOptionMatched(Config.Option option) {
        // The target must be a CaptureRequestOptions.Builder and extra must be a Config for this
        // matcher.
        ((CaptureRequestOptions.Builder) this.target).getMutableConfig().insertOption(option, ((Config) this.extra).retrieveOption(option));
        return true;
    }

    public /* synthetic */ ItemActionListener(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }
}
