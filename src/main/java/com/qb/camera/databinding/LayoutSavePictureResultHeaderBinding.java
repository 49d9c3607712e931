/*
 * Collects a TextView, an ImageView and a TextureView from under a LinearLayout root into public
 * final fields. inflate creates layout_save_picture_result_header and passes its root to bind.
 * bind resolves the three ids in the order hintTv, imgResultPict, resultTextureView, and either
 * returns a complete binding or throws naming the first id not found.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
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

/** Views of the save-result header: saved picture, video surface and hint. */
public final class LayoutSavePictureResultHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final ImageView imgResultPict;

  @NonNull
  public final TextureView resultTextureView;

  /**
   * Private; bind calls it only once all three children are known to be non-null.
   */
  private LayoutSavePictureResultHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView hintTv, @NonNull ImageView imgResultPict, @NonNull TextureView resultTextureView) {
    this.rootView = rootView;
    this.hintTv = hintTv;
    this.imgResultPict = imgResultPict;
    this.resultTextureView = resultTextureView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSavePictureResultHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSavePictureResultHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns this layout's root instead of parent, while parent still
    // gives matching layout params. The manual addView needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_save_picture_result_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSavePictureResultHeaderBinding bind(@NonNull View rootView) {
    // id records the lookup in progress. If only resultTextureView is absent, the first two
    // lookups succeed, id ends as R.id.resultTextureView, and the exception names it.
    int id;
    missingId: {
      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.imgResultPict;
      ImageView imgResultPict = ViewBindings.findChildViewById(rootView, id);
      if (imgResultPict == null) {
        break missingId;
      }

      id = R.id.resultTextureView;
      // findChildViewById is generic, so its result is cast at this assignment. A view with this
      // id but of another class throws ClassCastException here instead of yielding null.
      TextureView resultTextureView = ViewBindings.findChildViewById(rootView, id);
      if (resultTextureView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutSavePictureResultHeaderBinding((LinearLayout) rootView, hintTv, imgResultPict, resultTextureView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
