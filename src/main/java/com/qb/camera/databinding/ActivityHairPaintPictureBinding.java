/*
 * Binds activity_hair_paint_picture, a RelativeLayout screen built around a
 * HairPaintEditableLayout with back and save controls. It also holds a loading block (container,
 * tip text and progress bar), an error block with the tvAgain and tvErrorTip texts, and an overlay
 * made of content plus a mask. bind resolves eleven ids in a fixed order under the root, stops at
 * the first absent one, and only then builds the holder. Callers reach every child through these
 * fields instead of repeated findViewById calls.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.qb.camera.module.compose.ui.HairPaintEditableLayout;
import com.yimo.qbxja.R;

/**
 * Field names follow the ids but not always their spelling: loadingView comes from loading_view
 * and saveTv from save_tv, so search the layout by the underscore form for those two.
 */
public final class ActivityHairPaintPictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final HairPaintEditableLayout layoutHairPaint;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final TextView loadingTip;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final LinearLayout overlayContent;

  @NonNull
  public final View overlayMask;

  @NonNull
  public final TextView saveTv;

  /**
   * Declared as AppCompatTextView, so the layout element must be that class or a subclass.
   * Otherwise the assignment from findChildViewById in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvAgain;

  @NonNull
  public final AppCompatTextView tvErrorTip;

  private ActivityHairPaintPictureBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout errorLayout, @NonNull ImageView ivBack, @NonNull HairPaintEditableLayout layoutHairPaint, @NonNull FrameLayout loadingLayout, @NonNull TextView loadingTip, @NonNull ProgressBar loadingView, @NonNull LinearLayout overlayContent, @NonNull View overlayMask, @NonNull TextView saveTv, @NonNull AppCompatTextView tvAgain, @NonNull AppCompatTextView tvErrorTip) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.ivBack = ivBack;
    this.layoutHairPaint = layoutHairPaint;
    this.loadingLayout = loadingLayout;
    this.loadingTip = loadingTip;
    this.loadingView = loadingView;
    this.overlayContent = overlayContent;
    this.overlayMask = overlayMask;
    this.saveTv = saveTv;
    this.tvAgain = tvAgain;
    this.tvErrorTip = tvErrorTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling the three-argument overload with a null parent and no attach.
   */
  @NonNull
  public static ActivityHairPaintPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHairPaintPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent lets the root get layout params from it even when
    // attachToParent is false; only with true does the addView below place it in the hierarchy.
    View root = inflater.inflate(R.layout.activity_hair_paint_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHairPaintPictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.errorLayout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutHairPaint;
      // A custom view type; the layout must declare this class or a subclass at layoutHairPaint,
      // or the assignment fails with ClassCastException.
      HairPaintEditableLayout layoutHairPaint = ViewBindings.findChildViewById(rootView, id);
      if (layoutHairPaint == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      FrameLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.loadingTip;
      TextView loadingTip = ViewBindings.findChildViewById(rootView, id);
      if (loadingTip == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.overlayContent;
      LinearLayout overlayContent = ViewBindings.findChildViewById(rootView, id);
      if (overlayContent == null) {
        break missingId;
      }

      id = R.id.overlayMask;
      View overlayMask = ViewBindings.findChildViewById(rootView, id);
      if (overlayMask == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.tvAgain;
      AppCompatTextView tvAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvAgain == null) {
        break missingId;
      }

      id = R.id.tvErrorTip;
      AppCompatTextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameters. Several share a type
      // (two LinearLayouts, two TextViews, two AppCompatTextViews), so a swap would compile and
      // silently bind the wrong views.
      return new ActivityHairPaintPictureBinding((RelativeLayout) rootView, errorLayout, ivBack, layoutHairPaint, loadingLayout, loadingTip, loadingView, overlayContent, overlayMask, saveTv, tvAgain, tvErrorTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
