/*
 * Binds the footer of the open-orders list: an included empty-state layout plus two text views
 * under a LinearLayout root. bind first resolves the include and wraps it in its own binding, then
 * finds the two texts, throwing for the first id not found. inflate reaches the same checks
 * through bind.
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

public final class LayoutOrderOpenFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is a nested binding, so the empty-state views are reached through it rather than as
   * direct fields here.
   */
  @NonNull
  public final LayoutOrderEmptyBinding empty;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailCopy;

  private LayoutOrderOpenFooterBinding(@NonNull LinearLayout rootView, @NonNull LayoutOrderEmptyBinding empty, @NonNull TextView tvEmail, @NonNull TextView tvEmailCopy) {
    this.rootView = rootView;
    this.empty = empty;
    this.tvEmail = tvEmail;
    this.tvEmailCopy = tvEmailCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderOpenFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderOpenFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the footer's LinearLayout. When attachToParent is true,
    // parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.layout_order_open_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderOpenFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.empty;
      // The include is looked up as a plain View and null-checked here, so its absence is reported
      // as R.id.empty before it is passed on.
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // Any exception from LayoutOrderEmptyBinding.bind leaves this method from this call, and
      // tvEmail and tvEmailCopy are then never looked up.
      LayoutOrderEmptyBinding binding_empty = LayoutOrderEmptyBinding.bind(empty);

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvEmailCopy;
      TextView tvEmailCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailCopy == null) {
        break missingId;
      }

      return new LayoutOrderOpenFooterBinding((LinearLayout) rootView, binding_empty, tvEmail, tvEmailCopy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
