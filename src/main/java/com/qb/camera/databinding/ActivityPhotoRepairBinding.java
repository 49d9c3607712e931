package com.qb.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the photo-repair screen; all fields are final and set once.
 */
public final class ActivityPhotoRepairBinding implements ViewBinding {
@NonNull
public final AppCompatTextView titleText;

@NonNull
public final AppCompatImageView backImage;

@NonNull
public final AppCompatImageView repairImage;

@NonNull
public final View overlayView;

@NonNull
public final AppCompatTextView actionText;

@NonNull
public final AppCompatTextView hintText;

@NonNull
public final ConstraintLayout rootLayout;

/**
 * Several arguments share a type (two image views, three text views), so swapping them compiles
 * but binds the wrong view.
 */
public ActivityPhotoRepairBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView titleText,
                                   @NonNull AppCompatImageView backImage, @NonNull AppCompatImageView repairImage,
                                   @NonNull View overlayView, @NonNull AppCompatTextView actionText,
                                   @NonNull AppCompatTextView hintText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.backImage = backImage;
    this.repairImage = repairImage;
    this.overlayView = overlayView;
    this.actionText = actionText;
    this.hintText = hintText;
}

@Override
@NonNull
public View getRoot() {
    // Returns the outer ConstraintLayout given as rootLayout.
    return rootLayout;
}
}
