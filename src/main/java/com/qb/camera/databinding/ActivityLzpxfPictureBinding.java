package com.qb.camera.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.github.mmin18.widget.RealtimeBlurView;
import com.luck.picture.lib.photoview.PhotoView;
import com.qb.camera.widget.MultipleStatusView;

/**
 * Holds the sixteen views of this picture screen. Every field is final and set once by the
 * constructor.
 */
public final class ActivityLzpxfPictureBinding implements ViewBinding {
@NonNull
public final MultipleStatusView statusView;

@NonNull
public final AppCompatImageView backImage;

@NonNull
public final RealtimeBlurView blurView;

@NonNull
public final PhotoView photoView;

@NonNull
public final AppCompatImageView shareImage;

@NonNull
public final LinearLayout bottomLeftPanel;

@NonNull
public final AppCompatImageView zoomImage;

@NonNull
public final LinearLayout bottomRightPanel;

@NonNull
public final ProgressBar progressBar;

@NonNull
public final AppCompatTextView titleText;

@NonNull
public final AppCompatTextView subtitleText;

@NonNull
public final AppCompatTextView infoText;

@NonNull
public final AppCompatImageView leftIcon;

@NonNull
public final AppCompatImageView rightIcon;

@NonNull
public final AppCompatTextView primaryText;

@NonNull
public final AppCompatTextView secondaryText;

/**
 * Arguments of the same type, such as the image views or the text views, can be swapped without a
 * compile error, and each one lands in the field of the same name.
 */
public ActivityLzpxfPictureBinding(@NonNull MultipleStatusView statusView, @NonNull AppCompatImageView backImage,
                                    @NonNull RealtimeBlurView blurView, @NonNull PhotoView photoView,
                                    @NonNull AppCompatImageView shareImage, @NonNull LinearLayout bottomLeftPanel,
                                    @NonNull AppCompatImageView zoomImage, @NonNull LinearLayout bottomRightPanel,
                                    @NonNull ProgressBar progressBar, @NonNull AppCompatTextView titleText,
                                    @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView infoText,
                                    @NonNull AppCompatImageView leftIcon, @NonNull AppCompatImageView rightIcon,
                                    @NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView secondaryText) {
    this.statusView = statusView;
    this.backImage = backImage;
    this.blurView = blurView;
    this.photoView = photoView;
    this.shareImage = shareImage;
    this.bottomLeftPanel = bottomLeftPanel;
    this.zoomImage = zoomImage;
    this.bottomRightPanel = bottomRightPanel;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.infoText = infoText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
}

@Override
@NonNull
public View getRoot() {
    // Returns the MultipleStatusView given as the first constructor argument.
    return statusView;
}
}
