package com.qb.camera.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the phone-login dialog: phone and code inputs, a clear button, an agreement
 * check box and a login button.
 */
public final class DialogPhoneLoginBinding implements ViewBinding {
@NonNull
public final AppCompatImageView closeImage;

@NonNull
public final AppCompatImageView clearPhoneImage;

@NonNull
public final TextView titleText;

@NonNull
public final AppCompatButton loginButton;

@NonNull
public final AppCompatEditText phoneInput;

@NonNull
public final AppCompatEditText codeInput;

@NonNull
public final AppCompatCheckBox agreeCheckBox;

@NonNull
public final TextView agreementText;

@NonNull
public final View dividerView;

@NonNull
public final FrameLayout rootLayout;

/**
 * phoneInput and codeInput share a type, and so do the two image views and the two text views;
 * swapping them compiles but binds the wrong views.
 */
public DialogPhoneLoginBinding(@NonNull FrameLayout rootLayout, @NonNull AppCompatImageView closeImage,
                                @NonNull AppCompatImageView clearPhoneImage, @NonNull TextView titleText,
                                @NonNull AppCompatButton loginButton, @NonNull AppCompatEditText phoneInput,
                                @NonNull AppCompatEditText codeInput, @NonNull AppCompatCheckBox agreeCheckBox,
                                @NonNull TextView agreementText, @NonNull View dividerView) {
    this.rootLayout = rootLayout;
    this.closeImage = closeImage;
    this.clearPhoneImage = clearPhoneImage;
    this.titleText = titleText;
    this.loginButton = loginButton;
    this.phoneInput = phoneInput;
    this.codeInput = codeInput;
    this.agreeCheckBox = agreeCheckBox;
    this.agreementText = agreementText;
    this.dividerView = dividerView;
}

@Override
@NonNull
public View getRoot() {
    // Returns the FrameLayout given as rootLayout.
    return rootLayout;
}
}
