/*
 * Looks up a Lottie animation view and two text views under a ConstraintLayout root and keeps them
 * in public final fields. inflate creates layout_home_quick_link2 and passes its root to bind.
 * Because the constructor is private, bind is the only way to get an instance.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.yimo.qbxja.R;

/**
 * Views of layout_home_quick_link2: one card of the second quick-link row.
 */
public final class LayoutHomeQuickLink2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind calls it only after all three lookups have returned non-null views.
   */
  private LayoutHomeQuickLink2Binding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView lottie, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lottie = lottie;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeQuickLink2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeQuickLink2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns this layout's root rather than parent, while parent
    // still supplies layout params. addView then attaches the root when requested, and that step
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_quick_link2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeQuickLink2Binding bind(@NonNull View rootView) {
    // Lookups run in the order lottie, tvSubTitle, tvTitle. If tvSubTitle is missing, lottie is
    // found, id is set to R.id.tvSubTitle, the null result triggers the break, and tvTitle is
    // never searched; the message then names tvSubTitle.
    int id;
    missingId: {
      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new LayoutHomeQuickLink2Binding((ConstraintLayout) rootView, lottie, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match these ids fails at bind time with this NullPointerException,
    // not later on a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
