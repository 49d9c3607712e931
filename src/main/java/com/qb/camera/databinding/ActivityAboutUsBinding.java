/*
 * Holds typed references to the about-us layout's views. inflate creates the layout and passes its
 * root to bind. bind looks up each of the six views by ID and returns a binding only when all of
 * them are found. Otherwise it throws, naming the first ID that is absent. The layout root must be
 * a LinearLayout, because bind casts it.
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

/** Views of the about-us screen: app name, version and the agreement and account rows. */
public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutUsAccountCancelTv;

  @NonNull
  public final TextView aboutUsAppNameTv;

  @NonNull
  public final TextView aboutUsAppVersionTv;

  @NonNull
  public final ImageView aboutUsIv;

  @NonNull
  public final TextView aboutUsPrivateTv;

  @NonNull
  public final TextView aboutUsUserPrivateTv;

  /**
   * Private, so bind is the only way to make a binding, and every field holds a view that was
   * found.
   */
  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutUsAccountCancelTv, @NonNull TextView aboutUsAppNameTv, @NonNull TextView aboutUsAppVersionTv, @NonNull ImageView aboutUsIv, @NonNull TextView aboutUsPrivateTv, @NonNull TextView aboutUsUserPrivateTv) {
    this.rootView = rootView;
    this.aboutUsAccountCancelTv = aboutUsAccountCancelTv;
    this.aboutUsAppNameTv = aboutUsAppNameTv;
    this.aboutUsAppVersionTv = aboutUsAppVersionTv;
    this.aboutUsIv = aboutUsIv;
    this.aboutUsPrivateTv = aboutUsPrivateTv;
    this.aboutUsUserPrivateTv = aboutUsUserPrivateTv;
  }

  /**
   * Narrows ViewBinding's View to the root's real LinearLayout type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the layout is built detached, and bind does the lookups.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root instead of the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the ID it searched
    // for, which skips the constructor.
    missingId: {
      id = R.id.about_us_account_cancel_tv;
      // Searches the views below rootView; null means the layout has no view with this ID.
      TextView aboutUsAccountCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsAccountCancelTv == null) {
        break missingId;
      }

      id = R.id.about_us_app_name_tv;
      TextView aboutUsAppNameTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsAppNameTv == null) {
        break missingId;
      }

      id = R.id.about_us_app_version_tv;
      TextView aboutUsAppVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsAppVersionTv == null) {
        break missingId;
      }

      id = R.id.about_us_iv;
      ImageView aboutUsIv = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsIv == null) {
        break missingId;
      }

      id = R.id.about_us_private_tv;
      TextView aboutUsPrivateTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsPrivateTv == null) {
        break missingId;
      }

      id = R.id.about_us_user_private_tv;
      TextView aboutUsUserPrivateTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsUserPrivateTv == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new ActivityAboutUsBinding((LinearLayout) rootView, aboutUsAccountCancelTv, aboutUsAppNameTv, aboutUsAppVersionTv, aboutUsIv, aboutUsPrivateTv, aboutUsUserPrivateTv);
    }
    // Turns the numeric ID into its resource name, e.g. one ending in id/about_us_iv, so the
    // exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
