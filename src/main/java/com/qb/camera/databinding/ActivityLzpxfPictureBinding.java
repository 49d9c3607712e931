/*
 * Binds activity_lzpxf_picture under a RelativeLayout root and exposes fifteen child views. These
 * are a header with back and home icons, an image preview with a show-original icon, and a
 * RealtimeBlurView. There is also a loading block (icon, LinearLayout, progress bar, progress
 * text), a scan icon, save controls, a feature-selection FrameLayout and a content LinearLayout.
 * bind checks each id in turn and throws on the first absent one, naming it; otherwise it passes
 * all fifteen to the private constructor in one call.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.mmin18.widget.RealtimeBlurView;
import com.yimo.qbxja.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/** Views of the old-photo repair screen. */
public final class ActivityLzpxfPictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backHomeIv;

  /**
   * RealtimeBlurView comes from a third-party library; the element at blur_view must be that class
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final FrameLayout featureSelectFl;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ImageView loadIv;

  @NonNull
  public final LinearLayout loadLl;

  @NonNull
  public final ProgressBar loadProgressBar;

  @NonNull
  public final TextView loadProgressTv;

  /**
   * There are two save-related views, saveBtn as an ImageView and saveTv as a TextView; both must
   * be present or bind fails.
   */
  @NonNull
  public final ImageView saveBtn;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final ImageView scanIv;

  @NonNull
  public final ImageView showOriginalIv;

  /**
   * The header is itself a RelativeLayout nested under the root; it is fetched by id like the
   * others rather than reached through the root.
   */
  @NonNull
  public final RelativeLayout viewHeader;

  private ActivityLzpxfPictureBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backHomeIv, @NonNull RealtimeBlurView blurView, @NonNull FrameLayout featureSelectFl, @NonNull ImageView imgPreview, @NonNull ImageView ivBack, @NonNull LinearLayout llContent, @NonNull ImageView loadIv, @NonNull LinearLayout loadLl, @NonNull ProgressBar loadProgressBar, @NonNull TextView loadProgressTv, @NonNull ImageView saveBtn, @NonNull TextView saveTv, @NonNull ImageView scanIv, @NonNull ImageView showOriginalIv, @NonNull RelativeLayout viewHeader) {
    this.rootView = rootView;
    this.backHomeIv = backHomeIv;
    this.blurView = blurView;
    this.featureSelectFl = featureSelectFl;
    this.imgPreview = imgPreview;
    this.ivBack = ivBack;
    this.llContent = llContent;
    this.loadIv = loadIv;
    this.loadLl = loadLl;
    this.loadProgressBar = loadProgressBar;
    this.loadProgressTv = loadProgressTv;
    this.saveBtn = saveBtn;
    this.saveTv = saveTv;
    this.scanIv = scanIv;
    this.showOriginalIv = showOriginalIv;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLzpxfPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLzpxfPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate paths, attaching is done by addView after inflation, so the value
    // handed to bind is always this layout's root.
    View root = inflater.inflate(R.layout.activity_lzpxf_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLzpxfPictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids here use mixed styles (back_home_iv here, imgPreview and ivBack below) while the field
      // names are all camelCase, so the id in an exception message may not match the field name.
      id = R.id.back_home_iv;
      ImageView backHomeIv = ViewBindings.findChildViewById(rootView, id);
      if (backHomeIv == null) {
        break missingId;
      }

      id = R.id.blur_view;
      RealtimeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.feature_select_fl;
      FrameLayout featureSelectFl = ViewBindings.findChildViewById(rootView, id);
      if (featureSelectFl == null) {
        break missingId;
      }

      id = R.id.imgPreview;
      ImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      // ivBack and backHomeIv are distinct ids and distinct fields, and both must exist.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.load_iv;
      ImageView loadIv = ViewBindings.findChildViewById(rootView, id);
      if (loadIv == null) {
        break missingId;
      }

      id = R.id.load_ll;
      LinearLayout loadLl = ViewBindings.findChildViewById(rootView, id);
      if (loadLl == null) {
        break missingId;
      }

      id = R.id.load_progress_bar;
      ProgressBar loadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadProgressBar == null) {
        break missingId;
      }

      id = R.id.load_progress_tv;
      TextView loadProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (loadProgressTv == null) {
        break missingId;
      }

      id = R.id.save_btn;
      ImageView saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.scan_iv;
      ImageView scanIv = ViewBindings.findChildViewById(rootView, id);
      if (scanIv == null) {
        break missingId;
      }

      id = R.id.show_original_iv;
      ImageView showOriginalIv = ViewBindings.findChildViewById(rootView, id);
      if (showOriginalIv == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      RelativeLayout viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // All fifteen lookups have passed by this point. Several arguments share a type (seven
      // ImageViews, two LinearLayouts, two TextViews), so their order against the constructor
      // signature matters, and the compiler does not check it.
      return new ActivityLzpxfPictureBinding((RelativeLayout) rootView, backHomeIv, blurView, featureSelectFl, imgPreview, ivBack, llContent, loadIv, loadLl, loadProgressBar, loadProgressTv, saveBtn, saveTv, scanIv, showOriginalIv, viewHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The prefix is joined with the full resource name, so a missing scan_iv gives a message
    // ending in id/scan_iv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
