package com.qb.camera.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the pay-rule dialog: a title, a close button, a RecyclerView list and a
 * WebView.
 */
public final class DialogPayRuleBinding implements ViewBinding {
@NonNull
public final AppCompatImageView closeImage;

@NonNull
public final RecyclerView ruleList;

@NonNull
public final TextView titleText;

@NonNull
public final WebView ruleWebView;

@NonNull
public final ConstraintLayout rootLayout;

/**
 * Each argument is stored in the field of the same name.
 */
public DialogPayRuleBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView closeImage,
                             @NonNull RecyclerView ruleList, @NonNull TextView titleText, @NonNull WebView ruleWebView) {
    this.rootLayout = rootLayout;
    this.closeImage = closeImage;
    this.ruleList = ruleList;
    this.titleText = titleText;
    this.ruleWebView = ruleWebView;
}

@Override
@NonNull
public View getRoot() {
    // Returns the dialog's outer ConstraintLayout.
    return rootLayout;
}
}
