/*
 * Binds dialog_login_again, a LinearLayout with two text views, tvAgain and tvAgainTips. bind
 * looks up both ids and throws a NullPointerException naming the first one that is absent.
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

/** Views of the login-again dialog. */
public final class DialogLoginAgainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ActivityHairPaintPictureBinding also has a tvAgain field with an id of the same name, but each
   * binding searches only under the root it is given.
   */
  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvAgainTips;

  private DialogLoginAgainBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAgain, @NonNull TextView tvAgainTips) {
    this.rootView = rootView;
    this.tvAgain = tvAgain;
    this.tvAgainTips = tvAgainTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout attributes are not turned into LayoutParams, so whoever
   * adds the root later must supply them.
   */
  @NonNull
  public static DialogLoginAgainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginAgainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_login_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginAgainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvAgain;
      TextView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tvAgainTips;
      TextView tvAgainTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAgainTips == null) {
        break missingId;
      }

      // Cast to LinearLayout; any other root type passed to bind throws ClassCastException here.
      return new DialogLoginAgainBinding((LinearLayout) rootView, tvAgain, tvAgainTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
