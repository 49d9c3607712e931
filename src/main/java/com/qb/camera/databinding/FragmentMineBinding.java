/*
 * Gives the mine tab typed access to fourteen child views under a LinearLayout root: row
 * containers, login and VIP texts, and a user id label. bind looks them up one by one in the order
 * the fields are declared, and it either returns a complete binding or throws, so a caller never
 * gets a binding with a null field. Both inflate overloads pass the new view to bind, and the
 * private constructor leaves bind as the only way to create an instance.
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
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/** Views of the mine tab: login state, VIP card and the rows that open the account screens. */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mineAboutUsLl;

  @NonNull
  public final LinearLayout mineCustomerServiceLl;

  @NonNull
  public final TextView mineOpenTipTv;

  @NonNull
  public final TextView mineOpenTv;

  @NonNull
  public final LinearLayout mineSettingLl;

  @NonNull
  public final LinearLayout mineTopSl;

  @NonNull
  public final LinearLayout mineUnsubscribeLl;

  @NonNull
  public final TextView mineVipTipTv;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginTips;

  @NonNull
  public final TextView tvMineCustomerService;

  @NonNull
  public final TextView tvVipOrder;

  @NonNull
  public final TextView tvVipOrderStart;

  @NonNull
  public final TextView userIdTv;

  /**
   * The constructor stores references without checking them, which is why it is private and
   * reached only from bind after every lookup has succeeded.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mineAboutUsLl, @NonNull LinearLayout mineCustomerServiceLl, @NonNull TextView mineOpenTipTv, @NonNull TextView mineOpenTv, @NonNull LinearLayout mineSettingLl, @NonNull LinearLayout mineTopSl, @NonNull LinearLayout mineUnsubscribeLl, @NonNull TextView mineVipTipTv, @NonNull TextView tvLogin, @NonNull TextView tvLoginTips, @NonNull TextView tvMineCustomerService, @NonNull TextView tvVipOrder, @NonNull TextView tvVipOrderStart, @NonNull TextView userIdTv) {
    this.rootView = rootView;
    this.mineAboutUsLl = mineAboutUsLl;
    this.mineCustomerServiceLl = mineCustomerServiceLl;
    this.mineOpenTipTv = mineOpenTipTv;
    this.mineOpenTv = mineOpenTv;
    this.mineSettingLl = mineSettingLl;
    this.mineTopSl = mineTopSl;
    this.mineUnsubscribeLl = mineUnsubscribeLl;
    this.mineVipTipTv = mineVipTipTv;
    this.tvLogin = tvLogin;
    this.tvLoginTips = tvLoginTips;
    this.tvMineCustomerService = tvMineCustomerService;
    this.tvVipOrder = tvVipOrder;
    this.tvVipOrderStart = tvVipOrderStart;
    this.userIdTv = userIdTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding the view by hand keeps root as the layout's own
    // LinearLayout, since attachToRoot true would return the parent, while the parent still
    // supplies layout params. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // All fourteen lookups run in order before construction, and the first null breaks out with id
    // still set to that view's id. For example, if mineSettingLl were absent, the four lookups
    // before it succeed, id holds R.id.mineSettingLl, and the thrown message ends in
    // id/mineSettingLl. The views after it are never checked.
    missingId: {
      id = R.id.mineAboutUsLl;
      // The lookup is generic, so the type of the receiving variable decides the cast. A view with
      // the right id but a different class throws ClassCastException here rather than taking the
      // missing-id path.
      LinearLayout mineAboutUsLl = ViewBindings.findChildViewById(rootView, id);
      if (mineAboutUsLl == null) {
        break missingId;
      }

      id = R.id.mineCustomerServiceLl;
      LinearLayout mineCustomerServiceLl = ViewBindings.findChildViewById(rootView, id);
      if (mineCustomerServiceLl == null) {
        break missingId;
      }

      id = R.id.mineOpenTipTv;
      TextView mineOpenTipTv = ViewBindings.findChildViewById(rootView, id);
      if (mineOpenTipTv == null) {
        break missingId;
      }

      id = R.id.mineOpenTv;
      TextView mineOpenTv = ViewBindings.findChildViewById(rootView, id);
      if (mineOpenTv == null) {
        break missingId;
      }

      id = R.id.mineSettingLl;
      LinearLayout mineSettingLl = ViewBindings.findChildViewById(rootView, id);
      if (mineSettingLl == null) {
        break missingId;
      }

      id = R.id.mineTopSl;
      LinearLayout mineTopSl = ViewBindings.findChildViewById(rootView, id);
      if (mineTopSl == null) {
        break missingId;
      }

      id = R.id.mineUnsubscribeLl;
      LinearLayout mineUnsubscribeLl = ViewBindings.findChildViewById(rootView, id);
      if (mineUnsubscribeLl == null) {
        break missingId;
      }

      id = R.id.mineVipTipTv;
      TextView mineVipTipTv = ViewBindings.findChildViewById(rootView, id);
      if (mineVipTipTv == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvLoginTips;
      TextView tvLoginTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTips == null) {
        break missingId;
      }

      id = R.id.tvMineCustomerService;
      TextView tvMineCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvMineCustomerService == null) {
        break missingId;
      }

      id = R.id.tvVipOrder;
      TextView tvVipOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvVipOrder == null) {
        break missingId;
      }

      id = R.id.tvVipOrderStart;
      TextView tvVipOrderStart = ViewBindings.findChildViewById(rootView, id);
      if (tvVipOrderStart == null) {
        break missingId;
      }

      id = R.id.userIdTv;
      TextView userIdTv = ViewBindings.findChildViewById(rootView, id);
      if (userIdTv == null) {
        break missingId;
      }

      // The root is cast rather than searched, so it must be a LinearLayout. The lookups only
      // search below the root, so the root cannot stand in for any of the fourteen children.
      return new FragmentMineBinding((LinearLayout) rootView, mineAboutUsLl, mineCustomerServiceLl, mineOpenTipTv, mineOpenTv, mineSettingLl, mineTopSl, mineUnsubscribeLl, mineVipTipTv, tvLogin, tvLoginTips, tvMineCustomerService, tvVipOrder, tvVipOrderStart, userIdTv);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message. The
    // NullPointerException signals that the layout does not match this class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
