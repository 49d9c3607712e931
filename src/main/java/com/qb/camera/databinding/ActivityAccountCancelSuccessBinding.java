/*
 * Binds the layout shown after an account is cancelled, holding its LinearLayout root and the
 * single agreeTv text view. Both inflate overloads end in bind, and bind returns a new instance
 * only when agreeTv is present under the root.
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

/** Holds the confirm button of the account-cancel success screen. */
public final class ActivityAccountCancelSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreeTv;

  private ActivityAccountCancelSuccessBinding(@NonNull LinearLayout rootView, @NonNull TextView agreeTv) {
    this.rootView = rootView;
    this.agreeTv = agreeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCancelSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCancelSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_account_cancel_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCancelSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break out of this block it still names the
    // view that was missing. The code after the block turns it into a resource name such as
    // package:id/agreeTv for the exception message.
    missingId: {
      id = R.id.agreeTv;
      TextView agreeTv = ViewBindings.findChildViewById(rootView, id);
      if (agreeTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type passed to bind
      // throws ClassCastException here.
      return new ActivityAccountCancelSuccessBinding((LinearLayout) rootView, agreeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
