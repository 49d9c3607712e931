package com.qb.camera.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the two views of the account-cancel success screen; both are final and set once.
 */
public final class ActivityAccountCancelSuccessBinding implements ViewBinding {
@NonNull
public final TextView messageText;

@NonNull
public final LinearLayoutCompat rootLayout;

public ActivityAccountCancelSuccessBinding(@NonNull LinearLayoutCompat rootLayout, @NonNull TextView messageText) {
    this.rootLayout = rootLayout;
    this.messageText = messageText;
}

@Override
@NonNull
public View getRoot() {
    // Returns the layout passed as rootLayout, which contains messageText.
    return rootLayout;
}
}
