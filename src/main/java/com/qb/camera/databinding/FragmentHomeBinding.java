package com.qb.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.qb.camera.module.home.ui.ParentRecyclerView;
import com.qb.camera.widget.MultipleStatusView;

/**
 * Holds the views of the home fragment, including two lists: contentList, a plain RecyclerView,
 * and parentList, a ParentRecyclerView. The status view and the refresh layout are separate
 * fields.
 */
public final class FragmentHomeBinding implements ViewBinding {
@NonNull
public final AppCompatTextView titleText;

@NonNull
public final MultipleStatusView statusView;

@NonNull
public final RecyclerView contentList;

@NonNull
public final AppCompatImageView searchImage;

@NonNull
public final View headerDivider;

@NonNull
public final LinearLayoutCompat tabContainer;

/**
 * Of type ParentRecyclerView, unlike contentList, which is a plain RecyclerView.
 */
@NonNull
public final ParentRecyclerView parentList;

@NonNull
public final SwipeRefreshLayout refreshLayout;

@NonNull
public final AppCompatTextView moreText;

@NonNull
public final ConstraintLayout rootLayout;

/**
 * The arguments follow a fixed order that matches the fields; titleText and moreText share a type,
 * so swapping them compiles but binds the wrong views.
 */
public FragmentHomeBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView titleText,
                            @NonNull MultipleStatusView statusView, @NonNull RecyclerView contentList,
                            @NonNull AppCompatImageView searchImage, @NonNull View headerDivider,
                            @NonNull LinearLayoutCompat tabContainer, @NonNull ParentRecyclerView parentList,
                            @NonNull SwipeRefreshLayout refreshLayout, @NonNull AppCompatTextView moreText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.statusView = statusView;
    this.contentList = contentList;
    this.searchImage = searchImage;
    this.headerDivider = headerDivider;
    this.tabContainer = tabContainer;
    this.parentList = parentList;
    this.refreshLayout = refreshLayout;
    this.moreText = moreText;
}

@Override
@NonNull
public View getRoot() {
    // Returns the outer ConstraintLayout, not the status view or the refresh layout.
    return rootLayout;
}
}
