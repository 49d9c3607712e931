/*
 * Holds the views of one guide page: a Lottie animation view and an image view inside a
 * ConstraintLayout root. Callers either inflate the layout through one of the two inflate
 * overloads or wrap a view they already have with bind. Both paths end in bind, which finds each
 * required child, and the private constructor only stores what bind found.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.yimo.qbxja.R;

/**
 * Views of fragment_guide: one guide page.
 */
public final class FragmentGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView guideLottie;

  @NonNull
  public final ConstraintLayout guideRoot;

  @NonNull
  public final ImageView guideTopIv;

  private FragmentGuideBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView guideLottie, @NonNull ConstraintLayout guideRoot, @NonNull ImageView guideTopIv) {
    this.rootView = rootView;
    this.guideLottie = guideLottie;
    this.guideRoot = guideRoot;
    this.guideTopIv = guideTopIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true the inflater would return the parent rather than the new view, so
    // bind would get the wrong root. Inflating detached and adding the view below keeps root as
    // the layout itself, while the parent still supplies layout params. When attachToParent is
    // true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block past the return, and id still holds the id
    // being looked up, so the exception names the first missing view. For example, a layout
    // without guideTopIv yields a message ending in id/guideTopIv.
    missingId: {
      id = R.id.guideLottie;
      LottieAnimationView guideLottie = ViewBindings.findChildViewById(rootView, id);
      if (guideLottie == null) {
        break missingId;
      }

      id = R.id.guideTopIv;
      ImageView guideTopIv = ViewBindings.findChildViewById(rootView, id);
      if (guideTopIv == null) {
        break missingId;
      }

      // The root itself serves as guideRoot, so guideRoot and getRoot() return the same object. A
      // root that is not a ConstraintLayout fails this cast with ClassCastException.
      ConstraintLayout guideRoot = (ConstraintLayout) rootView;

      return new FragmentGuideBinding((ConstraintLayout) rootView, guideLottie, guideRoot, guideTopIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
