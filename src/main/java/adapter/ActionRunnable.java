/*
 * Bundles several deferred UI actions into one Runnable. The kind picks the action, and target is
 * cast to the type that action needs. Kind 0 calls a load-more controller's listener, 1 hides the
 * hair-paint screen's loading views, 2 posts a no-op onto the home category holder's current child
 * list, and any other value calls BannerViewPager.showNextPage. If kind and target don't match,
 * the cast throws ClassCastException when run() executes.
 */
package adapter;

import android.view.View;

import com.qb.camera.module.compose.ui.HairPaintActivity;
import com.qb.camera.module.home.adapter.holder.CategoryViewHolder;
import com.qb.camera.module.home.ui.HomeFragment;
import com.zhpan.bannerview.BannerViewPager;

import app.ui.callbacks.NoOpRunnable;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class ActionRunnable implements Runnable {
    /**
     * Read on each run; every value other than 0, 1 and 2 reaches the banner branch.
     */
    public final int kind;
    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch(kind) {
            case 0: {
                LoadMoreController loadMore = (LoadMoreController)target;
                // Throws here if target is null, before any member of the controller is touched.
                Intrinsics.checkNotNullParameter(loadMore, "this$0");
                OnLoadMoreListener listener = loadMore.getLoadMoreListener();
                // With no listener registered, the request is dropped without error.
                if (listener != null) {
                    listener.onLoadMore();
                }
                return;
            }
            case 1: {
                HairPaintActivity activity = (HairPaintActivity)target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Once the activity is finishing, the loading views are left alone.
                if (!activity.isFinishing()) {
                    activity.getBinding().loadingLayout.setVisibility(View.GONE);
                    activity.getBinding().loadingTip.setVisibility(View.GONE);
                }
                return;
            }
            case 2: {
                HomeFragment fragment = (HomeFragment)target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CategoryViewHolder holder = fragment.getHomeAdapter().getCategoryViewHolder();
                View currentChildRecyclerView;
                // A missing holder or a missing current child list both leave the view null, and
                // then nothing is posted.
                if (holder != null) {
                    currentChildRecyclerView = holder.getMasterplateLayout().getCurrentChildRecyclerView();
                } else {
                    currentChildRecyclerView = null;
                }
                if (currentChildRecyclerView != null) {
                    // post queues NoOpRunnable on that view's UI thread for a later pass
                    // rather than running it now.
                    currentChildRecyclerView.post(NoOpRunnable.INSTANCE);
                }
                return;
            }
            default: {
                BannerViewPager.showNextPage((BannerViewPager)target);
                return;
            }
        }
    }
}
