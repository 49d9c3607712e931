/*
 * Wraps the toolbar_layout_save_result tree: an AppCompat Toolbar and a TextView under a
 * LinearLayout root. The child ids and binding steps match ToolbarLayoutBinding, and the two
 * classes differ only in the layout resource that inflate reads. bind resolves both ids before
 * constructing, and inflate always ends by calling bind.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yimo.qbxja.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/** Views of toolbar_layout_save_result: the toolbar and its title. */
public final class ToolbarLayoutSaveResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitleTv;

  /**
   * Private; only bind creates instances, after both lookups have returned non-null views.
   */
  private ToolbarLayoutSaveResultBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitleTv) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarTitleTv = toolbarTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutSaveResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutSaveResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns this layout's root rather than parent, while parent still
    // supplies layout params. The manual addView needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.toolbar_layout_save_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutSaveResultBinding bind(@NonNull View rootView) {
    // The lookup order is toolbar, then toolbarTitleTv. When toolbar is absent, id stays
    // R.id.toolbar, and the second lookup is skipped.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitleTv;
      TextView toolbarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTv == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ToolbarLayoutSaveResultBinding((LinearLayout) rootView, toolbar, toolbarTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported by its resource name, which getResourceName derives from id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
