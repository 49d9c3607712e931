/*
 * Binds activity_guide under a ConstraintLayout root: a ViewPager2, a next-button container, a
 * LinearLayout and three plain indicator views. bind resolves the six ids one after another. It
 * reuses a single id variable so that the error after the labeled block can report which one was
 * missing. The indicators are typed as View, so any view class in the layout satisfies them.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.yimo.qbxja.R;

/**
 * Views of activity_guide: the guide pager, its three indicators and the next button.
 */
public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout guideNextCl;

  @NonNull
  public final ViewPager2 guideVp;

  /**
   * Typed as plain View, so only base-class properties such as visibility and background are
   * reachable without a cast.
   */
  @NonNull
  public final View indicator1;

  @NonNull
  public final View indicator2;

  @NonNull
  public final View indicator3;

  @NonNull
  public final LinearLayout indicatorLl;

  private ActivityGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout guideNextCl, @NonNull ViewPager2 guideVp, @NonNull View indicator1, @NonNull View indicator2, @NonNull View indicator3, @NonNull LinearLayout indicatorLl) {
    this.rootView = rootView;
    this.guideNextCl = guideNextCl;
    this.guideVp = guideVp;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.indicatorLl = indicatorLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), which gives a detached root with no parent
   * layout params.
   */
  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is inflated detached and then
    // added with addView, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guideNextCl;
      ConstraintLayout guideNextCl = ViewBindings.findChildViewById(rootView, id);
      if (guideNextCl == null) {
        break missingId;
      }

      id = R.id.guideVp;
      ViewPager2 guideVp = ViewBindings.findChildViewById(rootView, id);
      if (guideVp == null) {
        break missingId;
      }

      id = R.id.indicator1;
      View indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.indicator2;
      View indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.indicator3;
      View indicator3 = ViewBindings.findChildViewById(rootView, id);
      if (indicator3 == null) {
        break missingId;
      }

      id = R.id.indicatorLl;
      LinearLayout indicatorLl = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLl == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the fields are then fixed for the object's
      // lifetime.
      return new ActivityGuideBinding((ConstraintLayout) rootView, guideNextCl, guideVp, indicator1, indicator2, indicator3, indicatorLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
