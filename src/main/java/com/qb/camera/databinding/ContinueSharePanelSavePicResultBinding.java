package com.qb.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the share panel of the save-result screen; it is also reached through
 * ActivitySavePictureResultBinding.sharePanel.
 */
public final class ContinueSharePanelSavePicResultBinding implements ViewBinding {
@NonNull
public final AppCompatTextView shareWechatText;

@NonNull
public final View dividerView;

@NonNull
public final AppCompatTextView shareQqText;

@NonNull
public final AppCompatTextView saveLocalText;

@NonNull
public final ConstraintLayout rootLayout;

/**
 * shareWechatText, shareQqText and saveLocalText share a type, so swapping them compiles and binds
 * the wrong views.
 */
public ContinueSharePanelSavePicResultBinding(@NonNull ConstraintLayout rootLayout,
                                               @NonNull AppCompatTextView shareWechatText,
                                               @NonNull View dividerView,
                                               @NonNull AppCompatTextView shareQqText,
                                               @NonNull AppCompatTextView saveLocalText) {
    this.rootLayout = rootLayout;
    this.shareWechatText = shareWechatText;
    this.dividerView = dividerView;
    this.shareQqText = shareQqText;
    this.saveLocalText = saveLocalText;
}

@Override
@NonNull
public View getRoot() {
    // Returns this panel's own ConstraintLayout.
    return rootLayout;
}
}
