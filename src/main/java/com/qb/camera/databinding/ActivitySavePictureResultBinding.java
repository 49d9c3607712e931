package com.qb.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qb.camera.widget.MultipleStatusView;

/**
 * Holds the views of the save-result screen. Two of its fields are nested bindings rather than
 * views, so reach their views through their own fields.
 */
public final class ActivitySavePictureResultBinding implements ViewBinding {
@NonNull
public final ContinueSharePanelSavePicResultBinding sharePanel;

@NonNull
public final AppCompatImageView resultImage;

@NonNull
public final LinearLayoutCompat actionContainer;

/**
 * A nested binding for the header; its getRoot gives the header view.
 */
@NonNull
public final LayoutSavePictureResultHeaderBinding headerLayout;

@NonNull
public final MultipleStatusView statusView;

@NonNull
public final ConstraintLayout rootLayout;

public ActivitySavePictureResultBinding(@NonNull ConstraintLayout rootLayout,
                                         @NonNull ContinueSharePanelSavePicResultBinding sharePanel,
                                         @NonNull AppCompatImageView resultImage,
                                         @NonNull LinearLayoutCompat actionContainer,
                                         @NonNull LayoutSavePictureResultHeaderBinding headerLayout,
                                         @NonNull MultipleStatusView statusView) {
    this.rootLayout = rootLayout;
    this.sharePanel = sharePanel;
    this.resultImage = resultImage;
    this.actionContainer = actionContainer;
    this.headerLayout = headerLayout;
    this.statusView = statusView;
}

@Override
@NonNull
public View getRoot() {
    // Returns the outer ConstraintLayout, not the status view or a nested binding root.
    return rootLayout;
}
}
