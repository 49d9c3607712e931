/*
 * Typed references to the activity_buy_vip layout: a CheckBox, an image, three TextViews, a Lottie
 * animation, a ConstraintLayout and its TextView, and the payWayRv RecyclerView. inflate creates
 * the layout and passes its root to bind. bind resolves all nine views in a fixed order and
 * returns a binding only when each one is found. The first missing view ends the search and is
 * named in a NullPointerException. Every field is final, so a binding never changes after
 * construction.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.yimo.qbxja.R;

public final class ActivityBuyVipBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox buyVipCb;

  @NonNull
  public final AppCompatImageView buyVipCloseIv;

  @NonNull
  public final TextView buyVipHintTv;

  @NonNull
  public final LottieAnimationView buyVipLottie;

  @NonNull
  public final TextView buyVipPriceTv;

  @NonNull
  public final TextView buyVipPrivacyTv;

  @NonNull
  public final ConstraintLayout buyVipSureCl;

  @NonNull
  public final TextView buyVipSureTv;

  @NonNull
  public final RecyclerView payWayRv;

  /**
   * Private, so every binding comes from bind and each field holds a view that was found.
   */
  private ActivityBuyVipBinding(@NonNull LinearLayout rootView, @NonNull CheckBox buyVipCb, @NonNull AppCompatImageView buyVipCloseIv, @NonNull TextView buyVipHintTv, @NonNull LottieAnimationView buyVipLottie, @NonNull TextView buyVipPriceTv, @NonNull TextView buyVipPrivacyTv, @NonNull ConstraintLayout buyVipSureCl, @NonNull TextView buyVipSureTv, @NonNull RecyclerView payWayRv) {
    this.rootView = rootView;
    this.buyVipCb = buyVipCb;
    this.buyVipCloseIv = buyVipCloseIv;
    this.buyVipHintTv = buyVipHintTv;
    this.buyVipLottie = buyVipLottie;
    this.buyVipPriceTv = buyVipPriceTv;
    this.buyVipPrivacyTv = buyVipPrivacyTv;
    this.buyVipSureCl = buyVipSureCl;
    this.buyVipSureTv = buyVipSureTv;
    this.payWayRv = payWayRv;
  }

  /**
   * Narrows ViewBinding's View to the root's real LinearLayout type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout detached, with no parent involved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself. When attachToParent is true,
    // the root is added to parent afterwards, and bind still works from that root.
    View root = inflater.inflate(R.layout.activity_buy_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyVipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this block with id set to the ID it searched for, so the
    // constructor call is skipped.
    missingId: {
      id = R.id.buyVipCb;
      // Lookups run in this order, so when buyVipCb and payWayRv are both missing, the error names
      // buyVipCb.
      CheckBox buyVipCb = ViewBindings.findChildViewById(rootView, id);
      if (buyVipCb == null) {
        break missingId;
      }

      id = R.id.buyVipCloseIv;
      AppCompatImageView buyVipCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (buyVipCloseIv == null) {
        break missingId;
      }

      id = R.id.buyVipHintTv;
      TextView buyVipHintTv = ViewBindings.findChildViewById(rootView, id);
      if (buyVipHintTv == null) {
        break missingId;
      }

      id = R.id.buyVipLottie;
      LottieAnimationView buyVipLottie = ViewBindings.findChildViewById(rootView, id);
      if (buyVipLottie == null) {
        break missingId;
      }

      id = R.id.buyVipPriceTv;
      TextView buyVipPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (buyVipPriceTv == null) {
        break missingId;
      }

      id = R.id.buyVipPrivacyTv;
      TextView buyVipPrivacyTv = ViewBindings.findChildViewById(rootView, id);
      if (buyVipPrivacyTv == null) {
        break missingId;
      }

      id = R.id.buyVipSureCl;
      ConstraintLayout buyVipSureCl = ViewBindings.findChildViewById(rootView, id);
      if (buyVipSureCl == null) {
        break missingId;
      }

      id = R.id.buyVipSureTv;
      TextView buyVipSureTv = ViewBindings.findChildViewById(rootView, id);
      if (buyVipSureTv == null) {
        break missingId;
      }

      id = R.id.payWayRv;
      // The last of the nine checks; passing it means every view was found.
      RecyclerView payWayRv = ViewBindings.findChildViewById(rootView, id);
      if (payWayRv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityBuyVipBinding((LinearLayout) rootView, buyVipCb, buyVipCloseIv, buyVipHintTv, buyVipLottie, buyVipPriceTv, buyVipPrivacyTv, buyVipSureCl, buyVipSureTv, payWayRv);
    }
    // getResourceName gives the full name, e.g. one ending in id/payWayRv, so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
