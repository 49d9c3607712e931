/*
 * Binds the header shown above the album grid: two texts, two demo titles, a demo list and two
 * LinearLayout rows, all under a LinearLayout root. bind resolves the seven children in
 * declaration order and builds the binding only when all of them are found. Both inflate overloads
 * pass the new view to bind.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yimo.qbxja.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/** Views of the album grid header: demo strip, permission hint and take-photo cell. */
public final class LayoutChoosePicHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView choosePicHintTv;

  @NonNull
  public final TextView choosePicTv;

  @NonNull
  public final LinearLayout demoNoPermissionLl;

  /**
   * This list sits inside the header, and nothing here sets its adapter or layout manager, so the
   * owner must configure it after bind.
   */
  @NonNull
  public final RecyclerView demoRv;

  @NonNull
  public final TextView demoTitle2Tv;

  @NonNull
  public final TextView demoTitleTv;

  @NonNull
  public final LinearLayout takePhotoLl;

  private LayoutChoosePicHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView choosePicHintTv, @NonNull TextView choosePicTv, @NonNull LinearLayout demoNoPermissionLl, @NonNull RecyclerView demoRv, @NonNull TextView demoTitle2Tv, @NonNull TextView demoTitleTv, @NonNull LinearLayout takePhotoLl) {
    this.rootView = rootView;
    this.choosePicHintTv = choosePicHintTv;
    this.choosePicTv = choosePicTv;
    this.demoNoPermissionLl = demoNoPermissionLl;
    this.demoRv = demoRv;
    this.demoTitle2Tv = demoTitle2Tv;
    this.demoTitleTv = demoTitleTv;
    this.takePhotoLl = takePhotoLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChoosePicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChoosePicHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the header's own view, and the parent still supplies layout
    // params. When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.layout_choose_pic_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChoosePicHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The resource ids use snake_case while the fields use camelCase, and the message comes from
    // the resource name. So a missing choose_pic_tv reports a name ending in id/choose_pic_tv, not
    // choosePicTv.
    missingId: {
      id = R.id.choose_pic_hint_tv;
      TextView choosePicHintTv = ViewBindings.findChildViewById(rootView, id);
      if (choosePicHintTv == null) {
        break missingId;
      }

      id = R.id.choose_pic_tv;
      TextView choosePicTv = ViewBindings.findChildViewById(rootView, id);
      if (choosePicTv == null) {
        break missingId;
      }

      id = R.id.demo_no_permission_ll;
      LinearLayout demoNoPermissionLl = ViewBindings.findChildViewById(rootView, id);
      if (demoNoPermissionLl == null) {
        break missingId;
      }

      id = R.id.demo_rv;
      // The generic lookup casts to the variable's type, so a view with this id that is not a
      // RecyclerView throws ClassCastException instead of taking the missing-id path.
      RecyclerView demoRv = ViewBindings.findChildViewById(rootView, id);
      if (demoRv == null) {
        break missingId;
      }

      id = R.id.demo_title2_tv;
      TextView demoTitle2Tv = ViewBindings.findChildViewById(rootView, id);
      if (demoTitle2Tv == null) {
        break missingId;
      }

      id = R.id.demo_title_tv;
      TextView demoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (demoTitleTv == null) {
        break missingId;
      }

      id = R.id.take_photo_ll;
      LinearLayout takePhotoLl = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoLl == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutChoosePicHeaderBinding((LinearLayout) rootView, choosePicHintTv, choosePicTv, demoNoPermissionLl, demoRv, demoTitle2Tv, demoTitleTv, takePhotoLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
