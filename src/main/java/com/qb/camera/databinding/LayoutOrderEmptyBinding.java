/*
 * Binds layout_order_empty: an AppCompatImageView and an AppCompatTextView under a
 * ConstraintLayout root. inflate builds the tree and defers to bind. bind finds imgVip and then
 * tvTitle by id and either returns a complete binding or throws naming the first child that is
 * absent.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yimo.qbxja.R;

public final class LayoutOrderEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgVip;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; the only caller is bind, after both lookups have succeeded.
   */
  private LayoutOrderEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imgVip, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.imgVip = imgVip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the new root rather than parent, and parent still sets
    // the layout params. Attaching happens by hand below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_order_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out with id still set to the child that failed, so reaching the
    // return means both views were found. If imgVip is missing, tvTitle is never looked up, and
    // the message names imgVip even if both are absent.
    missingId: {
      id = R.id.imgVip;
      AppCompatImageView imgVip = ViewBindings.findChildViewById(rootView, id);
      if (imgVip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutOrderEmptyBinding((ConstraintLayout) rootView, imgVip, tvTitle);
    }
    // Turns the stored id into its package:type/name string so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
