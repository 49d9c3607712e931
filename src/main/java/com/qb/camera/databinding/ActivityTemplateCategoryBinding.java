/*
 * Binds the activity_template_category layout to three typed views plus its root LinearLayout;
 * bind finds them by id in order and builds the holder only when all of them are present.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yimo.qbxja.R;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityTemplateCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared with the raw BannerViewPager type, so no item type is checked at compile time when it
   * is used.
   */
  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final TextView btn;

  /**
   * Plain View, so whatever class the layout uses for this id passes the cast in bind.
   */
  @NonNull
  public final View indicator;

  private ActivityTemplateCategoryBinding(@NonNull LinearLayout rootView, @NonNull BannerViewPager banner, @NonNull TextView btn, @NonNull View indicator) {
    this.rootView = rootView;
    this.banner = banner;
    this.btn = btn;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout's own root; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_template_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateCategoryBinding bind(@NonNull View rootView) {
    int id;
    // If btn is missing, banner succeeds, id becomes R.id.btn, indicator is never looked up, and
    // the message names btn.
    missingId: {
      id = R.id.banner;
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityTemplateCategoryBinding((LinearLayout) rootView, banner, btn, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
