/*
 * Binds the picture-choosing toolbar: a camera ImageView and a title TextView under a LinearLayout
 * root. bind requires both, throws naming the first one missing, and is reached from both inflate
 * overloads. The title's id, toolbarTitleTv, is the id BaseActivity.setTitleText searches for, so
 * an activity that includes this toolbar can set its title through that method.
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

/** Views of the picture-choosing toolbar: title and camera button. */
public final class ToolbarLayoutChoosePictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView toolbarCamera;

  @NonNull
  public final TextView toolbarTitleTv;

  private ToolbarLayoutChoosePictureBinding(@NonNull LinearLayout rootView, @NonNull ImageView toolbarCamera, @NonNull TextView toolbarTitleTv) {
    this.rootView = rootView;
    this.toolbarCamera = toolbarCamera;
    this.toolbarTitleTv = toolbarTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutChoosePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutChoosePictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the toolbar's LinearLayout. When attachToParent is true,
    // parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.toolbar_layout_choose_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutChoosePictureBinding bind(@NonNull View rootView) {
    int id;
    // toolbarCamera is checked first, so if both views are absent the message names toolbarCamera
    // only.
    missingId: {
      id = R.id.toolbarCamera;
      ImageView toolbarCamera = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCamera == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTv;
      TextView toolbarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ToolbarLayoutChoosePictureBinding((LinearLayout) rootView, toolbarCamera, toolbarTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
