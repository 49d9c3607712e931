/*
 * Binds activity_order_manage, a LinearLayout screen with a top header and a back icon. It also
 * holds two order tabs (tvOpenOrder, tvRenewalOrder), each paired with a marker view, and a
 * ViewPager2 below them. bind finds the seven children in order and throws a NullPointerException
 * that names the first missing id. The inflate overloads only produce the root and delegate to
 * bind.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.yimo.qbxja.R;

public final class ActivityOrderManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout llTopHeader;

  @NonNull
  public final TextView tvOpenOrder;

  @NonNull
  public final TextView tvRenewalOrder;

  /**
   * The two mark views are typed as plain View. Pairing each with its tab is left to the caller,
   * since this class only stores references.
   */
  @NonNull
  public final View viewOpenMark;

  /**
   * The field and its id share the name viewPager2; the binding only finds the pager and sets up
   * no adapter or page callback.
   */
  @NonNull
  public final ViewPager2 viewPager2;

  @NonNull
  public final View viewRenewalMark;

  private ActivityOrderManageBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivBack, @NonNull LinearLayout llTopHeader, @NonNull TextView tvOpenOrder, @NonNull TextView tvRenewalOrder, @NonNull View viewOpenMark, @NonNull ViewPager2 viewPager2, @NonNull View viewRenewalMark) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llTopHeader = llTopHeader;
    this.tvOpenOrder = tvOpenOrder;
    this.tvRenewalOrder = tvRenewalOrder;
    this.viewOpenMark = viewOpenMark;
    this.viewPager2 = viewPager2;
    this.viewRenewalMark = viewRenewalMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false means the parent's LayoutParams type is used for
    // the root's layout attributes; with a null parent those attributes are dropped.
    View root = inflater.inflate(R.layout.activity_order_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderManageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each step overwrites id before searching, so when a break happens id holds exactly the
      // failed lookup. For example, if only viewOpenMark is absent, id equals R.id.viewOpenMark
      // and the message ends in id/viewOpenMark.
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llTopHeader;
      LinearLayout llTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (llTopHeader == null) {
        break missingId;
      }

      id = R.id.tvOpenOrder;
      TextView tvOpenOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenOrder == null) {
        break missingId;
      }

      id = R.id.tvRenewalOrder;
      TextView tvRenewalOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewalOrder == null) {
        break missingId;
      }

      id = R.id.viewOpenMark;
      View viewOpenMark = ViewBindings.findChildViewById(rootView, id);
      if (viewOpenMark == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.viewRenewalMark;
      View viewRenewalMark = ViewBindings.findChildViewById(rootView, id);
      if (viewRenewalMark == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The cast to LinearLayout is the last check
      // and throws ClassCastException for any other root type.
      return new ActivityOrderManageBinding((LinearLayout) rootView, ivBack, llTopHeader, tvOpenOrder, tvRenewalOrder, viewOpenMark, viewPager2, viewRenewalMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
