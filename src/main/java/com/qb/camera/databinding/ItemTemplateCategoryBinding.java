/*
 * Holds an image view and a Lottie animation view that sit under a ConstraintLayout root. There is
 * no inflate method, so callers inflate the layout themselves and pass its root to bind, or call
 * the public constructor directly.
 */
package com.qb.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.yimo.qbxja.R;

public final class ItemTemplateCategoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final LottieAnimationView loadingLottie;

  /**
   * Public and unchecked: it stores the three views as given, with no id lookup or null check.
   * Only bind confirms that the views exist.
   */
  public ItemTemplateCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView img, @NonNull LottieAnimationView loadingLottie) {
    this.rootView = rootView;
    this.img = img;
    this.loadingLottie = loadingLottie;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateCategoryBinding bind(@NonNull View rootView) {
    // Resolves each required child view; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.loadingLottie;
      LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      // Both children were found by this point, but the root itself must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new ItemTemplateCategoryBinding((ConstraintLayout) rootView, img, loadingLottie);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the layout child that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
