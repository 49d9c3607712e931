/*
 * Binds the renewal part of the orders area: a card of next-payment texts, an unsubscribe row with
 * its progress bar and label, a title, and an included empty-state layout. bind finds each of the
 * ten children in order, turns the included view into its own nested binding, and throws on the
 * first one missing. Because inflate goes through bind, both paths enforce the same checks.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yimo.qbxja.R;

public final class FragmentOrderRenewalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout card;

  /**
   * This field holds a binding, not a View. Callers reach the included layout's views through
   * empty and its root through empty.getRoot().
   */
  @NonNull
  public final LayoutOrderEmptyBinding empty;

  @NonNull
  public final LinearLayout layoutUnsubscribe;

  @NonNull
  public final ProgressBar pbUnsubscribeDoing;

  @NonNull
  public final TextView tvNextPayDate;

  @NonNull
  public final TextView tvNextPayMoney;

  @NonNull
  public final TextView tvNextPayType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnsubscribe;

  @NonNull
  public final TextView tvUnsubscribeDoing;

  private FragmentOrderRenewalBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout card, @NonNull LayoutOrderEmptyBinding empty, @NonNull LinearLayout layoutUnsubscribe, @NonNull ProgressBar pbUnsubscribeDoing, @NonNull TextView tvNextPayDate, @NonNull TextView tvNextPayMoney, @NonNull TextView tvNextPayType, @NonNull TextView tvTitle, @NonNull TextView tvUnsubscribe, @NonNull TextView tvUnsubscribeDoing) {
    this.rootView = rootView;
    this.card = card;
    this.empty = empty;
    this.layoutUnsubscribe = layoutUnsubscribe;
    this.pbUnsubscribeDoing = pbUnsubscribeDoing;
    this.tvNextPayDate = tvNextPayDate;
    this.tvNextPayMoney = tvNextPayMoney;
    this.tvNextPayType = tvNextPayType;
    this.tvTitle = tvTitle;
    this.tvUnsubscribe = tvUnsubscribe;
    this.tvUnsubscribeDoing = tvUnsubscribeDoing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderRenewalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the layout's LinearLayout instead of the parent that
    // attachToRoot true would return. When attachToParent is true, parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_order_renewal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderRenewalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that view's
    // id. For example, if tvNextPayMoney were absent, card, the include and the four views between
    // them succeed, and the message ends in id/tvNextPayMoney.
    missingId: {
      id = R.id.card;
      LinearLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.empty;
      // The include is found as a plain View and null-checked here, so a missing include is
      // reported as R.id.empty before its own binding ever runs.
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // This nested bind runs in the middle of the sequence, so anything it throws leaves this
      // method before layoutUnsubscribe and the later views are looked up. It also does not change
      // the id variable here.
      LayoutOrderEmptyBinding binding_empty = LayoutOrderEmptyBinding.bind(empty);

      id = R.id.layoutUnsubscribe;
      LinearLayout layoutUnsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnsubscribe == null) {
        break missingId;
      }

      id = R.id.pbUnsubscribeDoing;
      ProgressBar pbUnsubscribeDoing = ViewBindings.findChildViewById(rootView, id);
      if (pbUnsubscribeDoing == null) {
        break missingId;
      }

      id = R.id.tvNextPayDate;
      TextView tvNextPayDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPayDate == null) {
        break missingId;
      }

      id = R.id.tvNextPayMoney;
      TextView tvNextPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPayMoney == null) {
        break missingId;
      }

      id = R.id.tvNextPayType;
      TextView tvNextPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPayType == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnsubscribe;
      TextView tvUnsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsubscribe == null) {
        break missingId;
      }

      id = R.id.tvUnsubscribeDoing;
      TextView tvUnsubscribeDoing = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsubscribeDoing == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentOrderRenewalBinding((LinearLayout) rootView, card, binding_empty, layoutUnsubscribe, pbUnsubscribeDoing, tvNextPayDate, tvNextPayMoney, tvNextPayType, tvTitle, tvUnsubscribe, tvUnsubscribeDoing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
