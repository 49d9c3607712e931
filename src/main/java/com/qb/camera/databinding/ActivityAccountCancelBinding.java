package com.qb.camera.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the account-cancel screen; every field is final and set once by the
 * constructor, so a binding never changes its views.
 */
public final class ActivityAccountCancelBinding implements ViewBinding {
@NonNull
public final AppCompatTextView contentText;

@NonNull
public final TextView hintText;

@NonNull
public final AppCompatCheckBox agreeCheckBox;

@NonNull
public final TextView confirmText;

@NonNull
public final LinearLayoutCompat rootLayout;

public ActivityAccountCancelBinding(@NonNull LinearLayoutCompat rootLayout, @NonNull AppCompatTextView contentText,
                                     @NonNull TextView hintText, @NonNull AppCompatCheckBox agreeCheckBox, @NonNull TextView confirmText) {
    // The root is stored first, but field order has no effect; getRoot returns this same layout.
    this.rootLayout = rootLayout;
    this.contentText = contentText;
    this.hintText = hintText;
    this.agreeCheckBox = agreeCheckBox;
    this.confirmText = confirmText;
}

@Override
@NonNull
public View getRoot() {
    // Callers use this view as the content view of the screen.
    return rootLayout;
}
}
