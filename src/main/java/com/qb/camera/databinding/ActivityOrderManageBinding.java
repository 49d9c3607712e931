package com.qb.camera.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds the views of the order-management screen: a back button, two tabs with an indicator, and a
 * ViewPager2 for the pages.
 */
public final class ActivityOrderManageBinding implements ViewBinding {
@NonNull
public final ImageView backImage;

@NonNull
public final LinearLayout tabContainer;

@NonNull
public final TextView allTab;

@NonNull
public final TextView pendingTab;

@NonNull
public final View indicatorView;

@NonNull
public final ViewPager2 orderPager;

@NonNull
public final View dividerView;

@NonNull
public final LinearLayout rootLayout;

/**
 * The root layout comes first in the arguments; allTab and pendingTab share a type, so their order
 * must match the fields.
 */
public ActivityOrderManageBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView backImage,
                                   @NonNull LinearLayout tabContainer, @NonNull TextView allTab, @NonNull TextView pendingTab,
                                   @NonNull View indicatorView, @NonNull ViewPager2 orderPager, @NonNull View dividerView) {
    this.rootLayout = rootLayout;
    this.backImage = backImage;
    this.tabContainer = tabContainer;
    this.allTab = allTab;
    this.pendingTab = pendingTab;
    this.indicatorView = indicatorView;
    this.orderPager = orderPager;
    this.dividerView = dividerView;
}

@Override
@NonNull
public View getRoot() {
    // Returns the outer LinearLayout that contains the tabs and the pager.
    return rootLayout;
}
}
