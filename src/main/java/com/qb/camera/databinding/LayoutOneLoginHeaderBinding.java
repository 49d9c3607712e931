/*
 * Holds only the LinearLayout root of layout_one_login_header and exposes no child fields. bind
 * therefore does no id lookups; it only checks the view for null and casts it to LinearLayout.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.yimo.qbxja.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/** Header of the one-click login page. */
public final class LayoutOneLoginHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutOneLoginHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOneLoginHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so the returned view is this layout's root. The root is then added
   * to parent by hand, which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static LayoutOneLoginHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_one_login_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOneLoginHeaderBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null view would produce a binding whose
    // getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout throws ClassCastException.
    return new LayoutOneLoginHeaderBinding((LinearLayout) rootView);
  }
}
