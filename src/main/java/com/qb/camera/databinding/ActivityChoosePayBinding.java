/*
 * Turns the activity_choose_pay layout into a holder of typed view references. inflate builds the
 * view tree from that layout and passes its root to bind. bind finds eleven views below the root
 * by id, one after another, and only then calls the private constructor with them. Because
 * construction waits for every lookup, each public field is final and non-null, and one absent
 * view makes bind throw instead of returning a partial holder. getRoot hands back the root
 * LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yimo.qbxja.R;
import com.zhpan.bannerview.BannerViewPager;

public final class ActivityChoosePayBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class, so getRoot can return the
   * narrower type without another cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The String argument is checked only at compile time; the lookup in bind returns an unchecked
   * generic, so the banner's item type is not verified at run time.
   */
  @NonNull
  public final BannerViewPager<String> bannerVp;

  @NonNull
  public final CheckBox choosePayCb;

  @NonNull
  public final AppCompatImageView choosePayCloseIv;

  @NonNull
  public final TextView choosePayCloseTv;

  @NonNull
  public final TextView choosePayHintTv;

  @NonNull
  public final TextView choosePayOpenTv;

  @NonNull
  public final TextView choosePayPriceTv;

  @NonNull
  public final TextView choosePayPrivacyTv;

  @NonNull
  public final RecyclerView choosePayRv;

  @NonNull
  public final RecyclerView payWayRv;

  @NonNull
  public final TextView tvPrivacyCheckedTips;

  private ActivityChoosePayBinding(@NonNull LinearLayout rootView, @NonNull BannerViewPager<String> bannerVp, @NonNull CheckBox choosePayCb, @NonNull AppCompatImageView choosePayCloseIv, @NonNull TextView choosePayCloseTv, @NonNull TextView choosePayHintTv, @NonNull TextView choosePayOpenTv, @NonNull TextView choosePayPriceTv, @NonNull TextView choosePayPrivacyTv, @NonNull RecyclerView choosePayRv, @NonNull RecyclerView payWayRv, @NonNull TextView tvPrivacyCheckedTips) {
    this.rootView = rootView;
    this.bannerVp = bannerVp;
    this.choosePayCb = choosePayCb;
    this.choosePayCloseIv = choosePayCloseIv;
    this.choosePayCloseTv = choosePayCloseTv;
    this.choosePayHintTv = choosePayHintTv;
    this.choosePayOpenTv = choosePayOpenTv;
    this.choosePayPriceTv = choosePayPriceTv;
    this.choosePayPrivacyTv = choosePayPrivacyTv;
    this.choosePayRv = choosePayRv;
    this.payWayRv = payWayRv;
    this.tvPrivacyCheckedTips = tvPrivacyCheckedTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoosePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent and false, so the root gets no layout parameters from a parent
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoosePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that a given parent only supplies layout parameters; with
    // true, inflate would return the parent instead of the layout's root, and bind would search
    // the wrong tree.
    View root = inflater.inflate(R.layout.activity_choose_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoosePayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id that failed,
    // so the lines after the block name that view. For example, if bannerVp is found but
    // choosePayCb is not, the message names choosePayCb and the nine later lookups never run.
    missingId: {
      id = R.id.bannerVp;
      // findChildViewById returns null when rootView is not a ViewGroup; otherwise it searches
      // each direct child's subtree in turn, so the first match in child order wins if an id
      // repeats, and a match of the wrong class throws ClassCastException here.
      BannerViewPager<String> bannerVp = ViewBindings.findChildViewById(rootView, id);
      if (bannerVp == null) {
        break missingId;
      }

      id = R.id.choosePayCb;
      CheckBox choosePayCb = ViewBindings.findChildViewById(rootView, id);
      if (choosePayCb == null) {
        break missingId;
      }

      id = R.id.choosePayCloseIv;
      AppCompatImageView choosePayCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (choosePayCloseIv == null) {
        break missingId;
      }

      id = R.id.choosePayCloseTv;
      TextView choosePayCloseTv = ViewBindings.findChildViewById(rootView, id);
      if (choosePayCloseTv == null) {
        break missingId;
      }

      id = R.id.choosePayHintTv;
      TextView choosePayHintTv = ViewBindings.findChildViewById(rootView, id);
      if (choosePayHintTv == null) {
        break missingId;
      }

      id = R.id.choosePayOpenTv;
      TextView choosePayOpenTv = ViewBindings.findChildViewById(rootView, id);
      if (choosePayOpenTv == null) {
        break missingId;
      }

      id = R.id.choosePayPriceTv;
      TextView choosePayPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (choosePayPriceTv == null) {
        break missingId;
      }

      id = R.id.choosePayPrivacyTv;
      TextView choosePayPrivacyTv = ViewBindings.findChildViewById(rootView, id);
      if (choosePayPrivacyTv == null) {
        break missingId;
      }

      id = R.id.choosePayRv;
      RecyclerView choosePayRv = ViewBindings.findChildViewById(rootView, id);
      if (choosePayRv == null) {
        break missingId;
      }

      id = R.id.payWayRv;
      RecyclerView payWayRv = ViewBindings.findChildViewById(rootView, id);
      if (payWayRv == null) {
        break missingId;
      }

      id = R.id.tvPrivacyCheckedTips;
      TextView tvPrivacyCheckedTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyCheckedTips == null) {
        break missingId;
      }

      return new ActivityChoosePayBinding((LinearLayout) rootView, bannerVp, choosePayCb, choosePayCloseIv, choosePayCloseTv, choosePayHintTv, choosePayOpenTv, choosePayPriceTv, choosePayPrivacyTv, choosePayRv, payWayRv, tvPrivacyCheckedTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
