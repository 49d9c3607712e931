/*
 * Binds activity_setting, whose LinearLayout root holds six TextView rows: account cancel, app
 * version, login, logout, privacy and user privacy. Each inflate overload produces the root and
 * calls bind. bind finds the six rows by id and returns a holder only when every one is present;
 * otherwise it throws, naming the first missing id.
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

/** Holds the rows of the settings screen. */
public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView settingAccountCancelTv;

  @NonNull
  public final TextView settingAppVersionTv;

  @NonNull
  public final TextView settingLoginTv;

  /**
   * Unlike its siblings, this field and its id have no Tv suffix, but it is still a TextView like
   * the other five.
   */
  @NonNull
  public final TextView settingLogout;

  @NonNull
  public final TextView settingPrivateTv;

  @NonNull
  public final TextView settingUserPrivateTv;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView settingAccountCancelTv, @NonNull TextView settingAppVersionTv, @NonNull TextView settingLoginTv, @NonNull TextView settingLogout, @NonNull TextView settingPrivateTv, @NonNull TextView settingUserPrivateTv) {
    this.rootView = rootView;
    this.settingAccountCancelTv = settingAccountCancelTv;
    this.settingAppVersionTv = settingAppVersionTv;
    this.settingLoginTv = settingLoginTv;
    this.settingLogout = settingLogout;
    this.settingPrivateTv = settingPrivateTv;
    this.settingUserPrivateTv = settingUserPrivateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws NullPointerException.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // After this addView, a later failure in bind leaves the root attached to parent with no
    // binding returned.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // All ids here match their field names exactly, so an exception message ending in
      // id/settingLogout points straight at the field to check.
      id = R.id.settingAccountCancelTv;
      TextView settingAccountCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (settingAccountCancelTv == null) {
        break missingId;
      }

      // settingAppVersionTv is only located; the binding does not fill in any text.
      id = R.id.settingAppVersionTv;
      TextView settingAppVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (settingAppVersionTv == null) {
        break missingId;
      }

      id = R.id.settingLoginTv;
      TextView settingLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (settingLoginTv == null) {
        break missingId;
      }

      id = R.id.settingLogout;
      TextView settingLogout = ViewBindings.findChildViewById(rootView, id);
      if (settingLogout == null) {
        break missingId;
      }

      id = R.id.settingPrivateTv;
      TextView settingPrivateTv = ViewBindings.findChildViewById(rootView, id);
      if (settingPrivateTv == null) {
        break missingId;
      }

      id = R.id.settingUserPrivateTv;
      TextView settingUserPrivateTv = ViewBindings.findChildViewById(rootView, id);
      if (settingUserPrivateTv == null) {
        break missingId;
      }

      // Six TextViews of the same type go in by position; swapping two arguments would compile and
      // bind rows to the wrong fields.
      return new ActivitySettingBinding((LinearLayout) rootView, settingAccountCancelTv, settingAppVersionTv, settingLoginTv, settingLogout, settingPrivateTv, settingUserPrivateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
