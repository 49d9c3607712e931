package com.qb.camera.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Has no bind method, so callers must build it through the constructor with views they already
 * hold.
 */
public final class LayoutSavePictureResultHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextureView texture;

  /**
   * The title is passed before the icon, unlike the field order, so callers must keep to this
   * argument order.
   */
  public LayoutSavePictureResultHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView title, @NonNull AppCompatImageView icon,
      @NonNull TextureView texture) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.texture = texture;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
