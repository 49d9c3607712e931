/*
 * Binds one banner page: an image and a name text inside a FrameLayout root. The inflate overloads
 * build the view detached and hand it to bind, which requires both children before it builds the
 * binding. bind can also wrap a view that already exists.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yimo.qbxja.R;

/**
 * Views of layout_home_banner: one banner page.
 */
public final class LayoutHomeBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bannerImg;

  @NonNull
  public final TextView bannerNameTv;

  private LayoutHomeBannerBinding(@NonNull FrameLayout rootView, @NonNull ImageView bannerImg, @NonNull TextView bannerNameTv) {
    this.rootView = rootView;
    this.bannerImg = bannerImg;
    this.bannerNameTv = bannerNameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the FrameLayout, not the parent that attachToRoot true
    // would return. When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.layout_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeBannerBinding bind(@NonNull View rootView) {
    int id;
    // The first missing child ends the lookups. For example, a page view without banner_name_tv
    // reaches the throw with id set to R.id.banner_name_tv, so the message ends in
    // id/banner_name_tv.
    missingId: {
      id = R.id.banner_img;
      ImageView bannerImg = ViewBindings.findChildViewById(rootView, id);
      if (bannerImg == null) {
        break missingId;
      }

      id = R.id.banner_name_tv;
      TextView bannerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bannerNameTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutHomeBannerBinding((FrameLayout) rootView, bannerImg, bannerNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
