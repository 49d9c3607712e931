/*
 * Binds the activity_compose_picture layout: inflate creates the tree, bind pulls seventeen views
 * out of it by id, and the private constructor stores them with the root RelativeLayout in final
 * fields. A holder is never built with a missing view, since bind returns only after all seventeen
 * lookups succeed and throws otherwise. Callers reach the views through the public fields and the
 * root through getRoot.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.qb.camera.module.compose.ui.ComposeEditableLayout;
import com.yimo.qbxja.R;

/**
 * Instances exist only through bind, called directly or via inflate, because the constructor is
 * private.
 */
public final class ActivityComposePictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backHomeIv;

  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final ImageView imgCenterAddPerson;

  @NonNull
  public final ImageView imgComposeHelp;

  @NonNull
  public final ImageView ivBack;

  /**
   * Must be found as a ComposeEditableLayout or a subclass; any other view carrying this id makes
   * the cast in bind throw ClassCastException.
   */
  @NonNull
  public final ComposeEditableLayout layoutCompose;

  /**
   * Declared as plain View, so whatever class the layout uses for this id passes the cast; the
   * same holds for placeholderView.
   */
  @NonNull
  public final View layoutHelpShade;

  @NonNull
  public final TextView loadError;

  @NonNull
  public final ImageView loadIv;

  @NonNull
  public final LinearLayout loadLl;

  @NonNull
  public final ProgressBar loadProgressBar;

  @NonNull
  public final TextView loadProgressTv;

  @NonNull
  public final View placeholderView;

  @NonNull
  public final ImageView saveBtn;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final ImageView scanIv;

  @NonNull
  public final TextView tvAddPerson;

  private ActivityComposePictureBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backHomeIv, @NonNull RealtimeBlurView blurView, @NonNull ImageView imgCenterAddPerson, @NonNull ImageView imgComposeHelp, @NonNull ImageView ivBack, @NonNull ComposeEditableLayout layoutCompose, @NonNull View layoutHelpShade, @NonNull TextView loadError, @NonNull ImageView loadIv, @NonNull LinearLayout loadLl, @NonNull ProgressBar loadProgressBar, @NonNull TextView loadProgressTv, @NonNull View placeholderView, @NonNull ImageView saveBtn, @NonNull TextView saveTv, @NonNull ImageView scanIv, @NonNull TextView tvAddPerson) {
    this.rootView = rootView;
    this.backHomeIv = backHomeIv;
    this.blurView = blurView;
    this.imgCenterAddPerson = imgCenterAddPerson;
    this.imgComposeHelp = imgComposeHelp;
    this.ivBack = ivBack;
    this.layoutCompose = layoutCompose;
    this.layoutHelpShade = layoutHelpShade;
    this.loadError = loadError;
    this.loadIv = loadIv;
    this.loadLl = loadLl;
    this.loadProgressBar = loadProgressBar;
    this.loadProgressTv = loadProgressTv;
    this.placeholderView = placeholderView;
    this.saveBtn = saveBtn;
    this.saveTv = saveTv;
    this.scanIv = scanIv;
    this.tvAddPerson = tvAddPerson;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComposePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComposePictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so a non-null parent lends only its layout parameters, and
    // the returned view is the layout's own root, which bind then searches.
    View root = inflater.inflate(R.layout.activity_compose_picture, parent, false);
    // With attachToParent true and a null parent, addView is invoked on null and throws
    // NullPointerException, so callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComposePictureBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first absent view, so when several are missing
    // the error names only the earliest. With save_btn and tvAddPerson both absent, id equals
    // R.id.save_btn at the break and tvAddPerson is never looked up.
    missingId: {
      id = R.id.back_home_iv;
      // Each child of rootView is searched with findViewById in turn, so a view nested at any
      // depth is found. A root that is not a ViewGroup yields null at once and ends bind with an
      // error naming back_home_iv.
      ImageView backHomeIv = ViewBindings.findChildViewById(rootView, id);
      if (backHomeIv == null) {
        break missingId;
      }

      id = R.id.blur_view;
      RealtimeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.imgCenterAddPerson;
      ImageView imgCenterAddPerson = ViewBindings.findChildViewById(rootView, id);
      if (imgCenterAddPerson == null) {
        break missingId;
      }

      id = R.id.imgComposeHelp;
      ImageView imgComposeHelp = ViewBindings.findChildViewById(rootView, id);
      if (imgComposeHelp == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutCompose;
      ComposeEditableLayout layoutCompose = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompose == null) {
        break missingId;
      }

      id = R.id.layoutHelpShade;
      View layoutHelpShade = ViewBindings.findChildViewById(rootView, id);
      if (layoutHelpShade == null) {
        break missingId;
      }

      id = R.id.loadError;
      TextView loadError = ViewBindings.findChildViewById(rootView, id);
      if (loadError == null) {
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

      id = R.id.placeholderView;
      View placeholderView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderView == null) {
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

      id = R.id.tvAddPerson;
      TextView tvAddPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPerson == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the inflated layout's root is some
      // other class.
      return new ActivityComposePictureBinding((RelativeLayout) rootView, backHomeIv, blurView, imgCenterAddPerson, imgComposeHelp, ivBack, layoutCompose, layoutHelpShade, loadError, loadIv, loadLl, loadProgressBar, loadProgressTv, placeholderView, saveBtn, saveTv, scanIv, tvAddPerson);
    }
    // getResourceName gives the package:id/name form, so the message for a missing save_btn ends
    // in id/save_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // The label and this String share the name missingId without clashing, because Java keeps
    // labels in their own namespace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
