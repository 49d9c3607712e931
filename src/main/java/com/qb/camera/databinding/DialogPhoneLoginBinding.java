/*
 * Binds dialog_phone_login under a LinearLayout root. It holds phone and verification-code
 * EditTexts, a clear-phone icon and a close icon, a get-code text, a login text, a CheckBox with a
 * privacy text beside it, and a bottom view. bind resolves these nine ids in declaration order and
 * throws a NullPointerException naming the first missing one; otherwise the private constructor
 * stores them. The binding keeps no state of its own, so checkbox state and input text live only
 * in the views.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yimo.qbxja.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class DialogPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearPhoneIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView getVerificationCodeTv;

  /**
   * Despite the Btn suffix, this is declared as a TextView, so code using it gets only TextView
   * methods.
   */
  @NonNull
  public final TextView loginVerificationCodeBtn;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final EditText verificationCodeEt;

  /**
   * Typed as CheckBox, so isChecked and setChecked are available directly; the layout element must
   * be a CheckBox or a subclass.
   */
  @NonNull
  public final CheckBox verificationCodeLoginCb;

  @NonNull
  public final TextView verificationCodePrivacyTv;

  /**
   * A plain View, looked up and required like the others even though nothing more specific than
   * View is expected of it.
   */
  @NonNull
  public final View viewBottom;

  private DialogPhoneLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView clearPhoneIv, @NonNull ImageView closeIv, @NonNull TextView getVerificationCodeTv, @NonNull TextView loginVerificationCodeBtn, @NonNull EditText phoneEt, @NonNull EditText verificationCodeEt, @NonNull CheckBox verificationCodeLoginCb, @NonNull TextView verificationCodePrivacyTv, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.clearPhoneIv = clearPhoneIv;
    this.closeIv = closeIv;
    this.getVerificationCodeTv = getVerificationCodeTv;
    this.loginVerificationCodeBtn = loginVerificationCodeBtn;
    this.phoneEt = phoneEt;
    this.verificationCodeEt = verificationCodeEt;
    this.verificationCodeLoginCb = verificationCodeLoginCb;
    this.verificationCodePrivacyTv = verificationCodePrivacyTv;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent without attaching lets its LayoutParams type shape the root; when
   * attachToParent is true, addView then uses those params.
   */
  @NonNull
  public static DialogPhoneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each of the nine lookups, so after a break it identifies the
      // failed one. With clearPhoneIv present and closeIv absent, id equals R.id.closeIv.
      id = R.id.clearPhoneIv;
      ImageView clearPhoneIv = ViewBindings.findChildViewById(rootView, id);
      if (clearPhoneIv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.getVerificationCodeTv;
      TextView getVerificationCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (getVerificationCodeTv == null) {
        break missingId;
      }

      id = R.id.loginVerificationCodeBtn;
      TextView loginVerificationCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginVerificationCodeBtn == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.verificationCodeEt;
      EditText verificationCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeEt == null) {
        break missingId;
      }

      id = R.id.verificationCodeLoginCb;
      CheckBox verificationCodeLoginCb = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeLoginCb == null) {
        break missingId;
      }

      id = R.id.verificationCodePrivacyTv;
      TextView verificationCodePrivacyTv = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodePrivacyTv == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Four TextViews and two EditTexts are passed by position; a swap among same-typed arguments
      // would compile and bind the wrong view to a field.
      return new DialogPhoneLoginBinding((LinearLayout) rootView, clearPhoneIv, closeIv, getVerificationCodeTv, loginVerificationCodeBtn, phoneEt, verificationCodeEt, verificationCodeLoginCb, verificationCodePrivacyTv, viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
