/*
 * Wraps the inflated account-cancel layout and exposes its two text views as final fields. Callers
 * either inflate the layout through one of the inflate overloads or pass an already inflated root
 * to bind. Both paths end in bind, which looks up each required child by id and throws a
 * NullPointerException naming the first id it cannot find. The private constructor only stores
 * references, so an instance exists only after every lookup has succeeded.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/** Holds the views of the account-cancel screen. */
public final class ActivityAccountCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountCancelContentTv;

  @NonNull
  public final TextView cancelTv;

  private ActivityAccountCancelBinding(@NonNull LinearLayout rootView, @NonNull TextView accountCancelContentTv, @NonNull TextView cancelTv) {
    this.rootView = rootView;
    this.accountCancelContentTv = accountCancelContentTv;
    this.cancelTv = cancelTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCancelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left to the next step. A true attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_account_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCancelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.accountCancelContentTv;
      TextView accountCancelContentTv = ViewBindings.findChildViewById(rootView, id);
      if (accountCancelContentTv == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      return new ActivityAccountCancelBinding((LinearLayout) rootView, accountCancelContentTv, cancelTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
