// Stand-in for com.zhpan.bannerview.BannerViewPager (the BannerViewPager library is not served): a ViewPager2
// that shows the pages of a BaseBannerAdapter, turns them every few seconds when auto play is on and reports
// page clicks. Only the members the app calls.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout {
    private static final long INTERVAL = 3000;
    private final ViewPager2 viewPager;
    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener onPageClickListener;
    private boolean autoPlay;
    private boolean canLoop;
    private final Runnable loop = () -> showNextPage(this);

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Turns to the next page (back to the first after the last when looping) and plans the next turn. */
    public static void showNextPage(BannerViewPager<?> banner) {
        int count = banner.adapter == null ? 0 : banner.adapter.getItemCount();
        if (count > 1) {
            int next = banner.viewPager.getCurrentItem() + 1;
            if (next < count || banner.canLoop) {
                // Looping here turns from the last page back to page 0 across all pages, where the
                // library keeps scrolling forward over a far larger item count.
                banner.viewPager.setCurrentItem(next % count);
            }
            banner.startLoop();
        }
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item, false);
    }

    /** The stand-in draws no indicator, so its colours are not kept. */
    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        return this;
    }

    public BannerViewPager<T> setPageMargin(int margin) {
        viewPager.setPageTransformer(new MarginPageTransformer(margin));
        return this;
    }

    /** Lets the neighbouring pages show by the given widths at the sides. */
    public BannerViewPager<T> setRevealWidth(int left, int right) {
        View pages = viewPager.getChildAt(0);
        pages.setPadding(left, 0, right, 0);
        ((ViewGroup) pages).setClipToPadding(false);
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    /** The stand-in draws no indicator, so there is nothing to show or hide. */
    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        onPageClickListener = listener;
        if (adapter != null) {
            adapter.setPageClickListener(listener);
        }
        return this;
    }

    public void create() {
        adapter.setPageClickListener(onPageClickListener);
        viewPager.setAdapter(adapter);
    }

    public void refreshData(List<T> list) {
        adapter.setData(list);
        startLoop();
    }

    private void startLoop() {
        removeCallbacks(loop);
        if (autoPlay && adapter.getItemCount() > 1) {
            postDelayed(loop, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(loop);
        super.onDetachedFromWindow();
    }
}
