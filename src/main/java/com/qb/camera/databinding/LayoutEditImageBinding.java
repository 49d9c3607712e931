/*
 * Binds one editable image item: a FrameLayout root holding an AppCompatImageView and a second
 * ImageView, both required. bind looks up the two children, throws naming the first one absent,
 * and the private constructor only stores them. inflate creates the view detached and passes it
 * through bind.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yimo.qbxja.R;

public final class LayoutEditImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final ImageView imgScaleOp;

  private LayoutEditImageBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView img, @NonNull ImageView imgScaleOp) {
    this.rootView = rootView;
    this.img = img;
    this.imgScaleOp = imgScaleOp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the FrameLayout instead of the parent. When attachToParent
    // is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.layout_edit_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditImageBinding bind(@NonNull View rootView) {
    int id;
    // The two lookups run in order. If img is missing, imgScaleOp is never checked and the message
    // names img. If only imgScaleOp is missing, id has already moved on to R.id.imgScaleOp, and
    // that is the name reported.
    missingId: {
      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgScaleOp;
      ImageView imgScaleOp = ViewBindings.findChildViewById(rootView, id);
      if (imgScaleOp == null) {
        break missingId;
      }

      return new LayoutEditImageBinding((FrameLayout) rootView, img, imgScaleOp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
