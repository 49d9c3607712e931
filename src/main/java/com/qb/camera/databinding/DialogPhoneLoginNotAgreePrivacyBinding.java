/*
 * Binds dialog_phone_login_not_agree_privacy, a LinearLayout holding an agree text, a close icon
 * and a hint text. bind checks the three ids in order and throws a NullPointerException naming the
 * first missing one. The inflate overloads only produce the root and hand it to bind.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/** Views of the dialog asking to accept the agreements before login. */
public final class DialogPhoneLoginNotAgreePrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ActivityAccountCancelSuccessBinding uses the same id name agreeTv, but each binding searches
   * only under the root passed to its own bind.
   */
  @NonNull
  public final TextView agreeTv;

  /**
   * closeIv likewise shares its id name with DialogPhoneLoginBinding; lookups stay scoped to the
   * root passed to bind.
   */
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView hintTv;

  private DialogPhoneLoginNotAgreePrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView agreeTv, @NonNull ImageView closeIv, @NonNull TextView hintTv) {
    this.rootView = rootView;
    this.agreeTv = agreeTv;
    this.closeIv = closeIv;
    this.hintTv = hintTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneLoginNotAgreePrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneLoginNotAgreePrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView afterwards, so bind always receives this layout's root rather
    // than the parent.
    View root = inflater.inflate(R.layout.dialog_phone_login_not_agree_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneLoginNotAgreePrivacyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.agreeTv;
      TextView agreeTv = ViewBindings.findChildViewById(rootView, id);
      if (agreeTv == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      // Two TextViews go in by position around the ImageView; swapping agreeTv and hintTv would
      // compile unnoticed.
      return new DialogPhoneLoginNotAgreePrivacyBinding((LinearLayout) rootView, agreeTv, closeIv, hintTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
