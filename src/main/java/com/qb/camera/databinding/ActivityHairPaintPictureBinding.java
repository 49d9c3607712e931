package com.qb.camera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.github.mmin18.widget.RealtimeBlurView;
import com.qb.camera.module.compose.ui.HairPaintEditableLayout;
import com.qb.camera.widget.MultipleStatusView;

/**
 * Holds the eighteen views of the hair-paint picture screen. Every field is final and assigned
 * once in the constructor, so callers can keep the references for the life of the binding.
 */
public final class ActivityHairPaintPictureBinding implements ViewBinding {
@NonNull
public final MultipleStatusView statusView;

@NonNull
public final AppCompatImageView pictureImage;

@NonNull
public final RealtimeBlurView blurView;

@NonNull
public final FrameLayout editorContainer;

@NonNull
public final AppCompatImageView toolImage;

@NonNull
public final AppCompatImageView undoImage;

@NonNull
public final HairPaintEditableLayout paintLayout;

@NonNull
public final LinearLayout bottomPanel;

@NonNull
public final AppCompatImageView closeImage;

@NonNull
public final LinearLayout actionPanel;

@NonNull
public final ProgressBar progressBar;

@NonNull
public final AppCompatTextView titleText;

@NonNull
public final AppCompatTextView subtitleText;

@NonNull
public final AppCompatTextView saveText;

@NonNull
public final AppCompatImageView backImage;

@NonNull
public final AppCompatTextView cancelText;

@NonNull
public final AppCompatTextView confirmText;

@NonNull
public final AppCompatTextView hintText;

/**
 * Each argument goes to the field of the same name. Several share a type, such as
 * AppCompatImageView and AppCompatTextView, so swapped arguments still compile but bind the wrong
 * views.
 */
public ActivityHairPaintPictureBinding(@NonNull MultipleStatusView statusView, @NonNull AppCompatImageView pictureImage,
                                        @NonNull RealtimeBlurView blurView, @NonNull FrameLayout editorContainer,
                                        @NonNull AppCompatImageView toolImage, @NonNull AppCompatImageView undoImage,
                                        @NonNull HairPaintEditableLayout paintLayout, @NonNull LinearLayout bottomPanel,
                                        @NonNull AppCompatImageView closeImage, @NonNull LinearLayout actionPanel,
                                        @NonNull ProgressBar progressBar, @NonNull AppCompatTextView titleText,
                                        @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView saveText,
                                        @NonNull AppCompatImageView backImage, @NonNull AppCompatTextView cancelText,
                                        @NonNull AppCompatTextView confirmText, @NonNull AppCompatTextView hintText) {
    this.statusView = statusView;
    this.pictureImage = pictureImage;
    this.blurView = blurView;
    this.editorContainer = editorContainer;
    this.toolImage = toolImage;
    this.undoImage = undoImage;
    this.paintLayout = paintLayout;
    this.bottomPanel = bottomPanel;
    this.closeImage = closeImage;
    this.actionPanel = actionPanel;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.saveText = saveText;
    this.backImage = backImage;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.hintText = hintText;
}

@Override
@NonNull
public View getRoot() {
    // The root is the MultipleStatusView passed in first, not a plain layout.
    return statusView;
}
}
