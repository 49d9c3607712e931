/*
 * Binds dialog_pay_rule: a close icon, a RecyclerView, an agree text and a WebView under a
 * LinearLayout root. Both inflate overloads end in bind, which looks up the four ids in order and
 * builds the holder only if every one is found.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yimo.qbxja.R;

public final class DialogPayRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  /**
   * The binding sets no adapter or layout manager on it; the caller must do so before any items
   * can appear.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAgree;

  /**
   * The WebView is created during inflation; nothing here loads content into it or configures it.
   */
  @NonNull
  public final WebView webView;

  private DialogPayRuleBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imgClose, @NonNull RecyclerView rv, @NonNull TextView tvAgree, @NonNull WebView webView) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.rv = rv;
    this.tvAgree = tvAgree;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_pay_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayRuleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      // webView is checked last, so a layout lacking both rv and webView reports only rv.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new DialogPayRuleBinding((LinearLayout) rootView, imgClose, rv, tvAgree, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text carries the full resource name; for example, a missing tvAgree gives a
    // message ending in id/tvAgree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
