/*
 * Wraps a layout whose root is itself a single AppCompatImageView, so the one view is exposed
 * twice: as the private root and as vipBannerIv. Callers either inflate item_vip_banner, which
 * then runs bind, or pass an existing view to bind.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import com.yimo.qbxja.R;

public final class ItemVipBannerBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView vipBannerIv;

  private ItemVipBannerBinding(@NonNull AppCompatImageView rootView, @NonNull AppCompatImageView vipBannerIv) {
    this.rootView = rootView;
    this.vipBannerIv = vipBannerIv;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent, and the call
    // returns the root rather than parent. Attaching is done by hand below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_vip_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // No child lookup is done; the root is cast directly, and a root of any other type throws
    // ClassCastException.
    AppCompatImageView vipBannerIv = (AppCompatImageView) rootView;
    return new ItemVipBannerBinding(vipBannerIv, vipBannerIv);
  }
}
