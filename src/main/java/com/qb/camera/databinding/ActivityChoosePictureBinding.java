package com.qb.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of the picture-choosing screen, including a nested binding for its toolbar; all
 * references are final.
 */
public final class ActivityChoosePictureBinding implements ViewBinding {
@NonNull
public final ConstraintLayout rootLayout;

@NonNull
public final RecyclerView pictureList;

@NonNull
public final View emptyView;

@NonNull
public final SmartRefreshLayout refreshLayout;

/**
 * A nested binding, not a view; its own getRoot gives the toolbar view.
 */
@NonNull
public final ToolbarLayoutChoosePictureBinding toolbarBinding;

public ActivityChoosePictureBinding(@NonNull ConstraintLayout rootLayout, @NonNull RecyclerView pictureList,
                                     @NonNull View emptyView, @NonNull SmartRefreshLayout refreshLayout,
                                     @NonNull ToolbarLayoutChoosePictureBinding toolbarBinding) {
    this.rootLayout = rootLayout;
    this.pictureList = pictureList;
    this.emptyView = emptyView;
    this.refreshLayout = refreshLayout;
    this.toolbarBinding = toolbarBinding;
}

@Override
@NonNull
public View getRoot() {
    // Returns the outer ConstraintLayout, not the toolbar root or the refresh layout.
    return rootLayout;
}
}
