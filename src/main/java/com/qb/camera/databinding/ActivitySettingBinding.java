package com.qb.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the rows of the settings screen; each item is an AppCompatTextView, and versionText shows
 * text rather than acting as a row.
 */
public final class ActivitySettingBinding implements ViewBinding {
@NonNull
public final AppCompatTextView accountItem;

@NonNull
public final AppCompatTextView privacyItem;

@NonNull
public final AppCompatTextView cacheItem;

@NonNull
public final AppCompatTextView aboutItem;

@NonNull
public final AppCompatTextView feedbackItem;

@NonNull
public final AppCompatTextView updateItem;

@NonNull
public final AppCompatTextView logoutItem;

@NonNull
public final AppCompatTextView versionText;

@NonNull
public final AppCompatTextView policyItem;

@NonNull
public final ConstraintLayout rootLayout;

/**
 * All ten arguments after the root share one type, so the argument order alone decides which row
 * each field refers to.
 */
public ActivitySettingBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView accountItem,
                               @NonNull AppCompatTextView privacyItem, @NonNull AppCompatTextView cacheItem,
                               @NonNull AppCompatTextView aboutItem, @NonNull AppCompatTextView feedbackItem,
                               @NonNull AppCompatTextView updateItem, @NonNull AppCompatTextView logoutItem,
                               @NonNull AppCompatTextView versionText, @NonNull AppCompatTextView policyItem) {
    this.rootLayout = rootLayout;
    this.accountItem = accountItem;
    this.privacyItem = privacyItem;
    this.cacheItem = cacheItem;
    this.aboutItem = aboutItem;
    this.feedbackItem = feedbackItem;
    this.updateItem = updateItem;
    this.logoutItem = logoutItem;
    this.versionText = versionText;
    this.policyItem = policyItem;
}

@Override
@NonNull
public View getRoot() {
    // Returns the outer ConstraintLayout given as rootLayout.
    return rootLayout;
}
}
