/*
 * Binds the layout_base_bar tree: a RelativeLayout root with eight required children, namely two
 * image views, a CameraButton, a LinearLayout, a RelativeLayout, a plain View and two text views.
 * inflate builds the tree and hands its root to bind. bind looks up each child by id in a fixed
 * order and constructs the binding only when all eight are found. Callers then reach the children
 * through the public final fields and the root through getRoot.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.qb.effect.view.CameraButton;
import com.yimo.qbxja.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class LayoutBaseBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgOpen;

  @NonNull
  public final CameraButton imgRecord;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final RelativeLayout rlBaseBottomBar;

  @NonNull
  public final View touchView;

  @NonNull
  public final TextView tvFps;

  @NonNull
  public final TextView tvResolution;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private LayoutBaseBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack, @NonNull ImageView imgOpen, @NonNull CameraButton imgRecord, @NonNull LinearLayout llTopBar, @NonNull RelativeLayout rlBaseBottomBar, @NonNull View touchView, @NonNull TextView tvFps, @NonNull TextView tvResolution) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgOpen = imgOpen;
    this.imgRecord = imgRecord;
    this.llTopBar = llTopBar;
    this.rlBaseBottomBar = rlBaseBottomBar;
    this.touchView = touchView;
    this.tvFps = tvFps;
    this.tvResolution = tvResolution;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the new root instead of parent; parent is still
    // passed so the root receives matching layout params. When attachToParent is true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_base_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseBarBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the missing child. For example,
    // if img_record is absent, the img_back and img_open lookups succeed, id becomes
    // R.id.img_record, its lookup returns null, and the five later ids are never searched.
    int id;
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_open;
      ImageView imgOpen = ViewBindings.findChildViewById(rootView, id);
      if (imgOpen == null) {
        break missingId;
      }

      id = R.id.img_record;
      CameraButton imgRecord = ViewBindings.findChildViewById(rootView, id);
      if (imgRecord == null) {
        break missingId;
      }

      id = R.id.ll_top_bar;
      LinearLayout llTopBar = ViewBindings.findChildViewById(rootView, id);
      if (llTopBar == null) {
        break missingId;
      }

      id = R.id.rl_base_bottom_bar;
      RelativeLayout rlBaseBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (rlBaseBottomBar == null) {
        break missingId;
      }

      id = R.id.touchView;
      // Typed as plain View, so any view class with this id is accepted here.
      View touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      id = R.id.tv_fps;
      TextView tvFps = ViewBindings.findChildViewById(rootView, id);
      if (tvFps == null) {
        break missingId;
      }

      id = R.id.tv_resolution;
      TextView tvResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException even
      // though every child was found.
      return new LayoutBaseBarBinding((RelativeLayout) rootView, imgBack, imgOpen, imgRecord, llTopBar, rlBaseBottomBar, touchView, tvFps, tvResolution);
    }
    // Reached only by a break; getResourceName converts the stored id into its readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
