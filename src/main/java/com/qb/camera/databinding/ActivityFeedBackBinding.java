/*
 * Holds typed references to fourteen views of the activity_feed_back layout, together with its
 * root LinearLayout. inflate creates the tree from that layout and passes the root to bind. bind
 * finds each view by id in a fixed order and calls the private constructor only when none is
 * missing. All fields are final, so a holder keeps the same view objects for its whole life.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yimo.qbxja.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/** Views of the feedback screen: question grid, content and phone inputs, refund phone and the e-mail row. */
public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * etPhone2 and feedbackPhoneEt are separate EditText fields bound to distinct ids, so both must
   * exist in the layout.
   */
  @NonNull
  public final EditText etPhone2;

  @NonNull
  public final EditText feedbackContentEt;

  /**
   * Typed LinearLayout, so the layout's feedbackLayout must be a LinearLayout or a subclass or
   * bind throws ClassCastException; the same holds for refundLayout.
   */
  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final EditText feedbackPhoneEt;

  @NonNull
  public final TextView feedbackPhoneTv;

  @NonNull
  public final RecyclerView gvMenu;

  @NonNull
  public final LinearLayout refundLayout;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmail2;

  @NonNull
  public final TextView tvEmailCopy;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvRefundTips;

  private ActivityFeedBackBinding(@NonNull LinearLayout rootView, @NonNull EditText etPhone2, @NonNull EditText feedbackContentEt, @NonNull LinearLayout feedbackLayout, @NonNull EditText feedbackPhoneEt, @NonNull TextView feedbackPhoneTv, @NonNull RecyclerView gvMenu, @NonNull LinearLayout refundLayout, @NonNull TextView submitTv, @NonNull TextView tvContentTitle, @NonNull TextView tvEmail, @NonNull TextView tvEmail2, @NonNull TextView tvEmailCopy, @NonNull TextView tvPhoneTitle, @NonNull TextView tvRefundTips) {
    this.rootView = rootView;
    this.etPhone2 = etPhone2;
    this.feedbackContentEt = feedbackContentEt;
    this.feedbackLayout = feedbackLayout;
    this.feedbackPhoneEt = feedbackPhoneEt;
    this.feedbackPhoneTv = feedbackPhoneTv;
    this.gvMenu = gvMenu;
    this.refundLayout = refundLayout;
    this.submitTv = submitTv;
    this.tvContentTitle = tvContentTitle;
    this.tvEmail = tvEmail;
    this.tvEmail2 = tvEmail2;
    this.tvEmailCopy = tvEmailCopy;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvRefundTips = tvRefundTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the root detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout's root; a given parent
    // only contributes layout parameters.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in field order and stop at the first failure. For instance, if only tvEmailCopy
    // is absent, the eleven lookups before it succeed, id is set to R.id.tvEmailCopy, the break
    // skips the last two, and the message names tvEmailCopy.
    missingId: {
      id = R.id.etPhone2;
      // findChildViewById searches every direct child's subtree in child order and returns null
      // when rootView is not a ViewGroup, which makes this first lookup fail and report etPhone2.
      EditText etPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (etPhone2 == null) {
        break missingId;
      }

      id = R.id.feedbackContentEt;
      EditText feedbackContentEt = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContentEt == null) {
        break missingId;
      }

      id = R.id.feedbackLayout;
      LinearLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.feedbackPhoneEt;
      EditText feedbackPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (feedbackPhoneEt == null) {
        break missingId;
      }

      id = R.id.feedbackPhoneTv;
      TextView feedbackPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackPhoneTv == null) {
        break missingId;
      }

      id = R.id.gvMenu;
      RecyclerView gvMenu = ViewBindings.findChildViewById(rootView, id);
      if (gvMenu == null) {
        break missingId;
      }

      id = R.id.refundLayout;
      LinearLayout refundLayout = ViewBindings.findChildViewById(rootView, id);
      if (refundLayout == null) {
        break missingId;
      }

      id = R.id.submitTv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.tvContentTitle;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvEmail2;
      TextView tvEmail2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail2 == null) {
        break missingId;
      }

      id = R.id.tvEmailCopy;
      TextView tvEmailCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailCopy == null) {
        break missingId;
      }

      id = R.id.tvPhoneTitle;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      id = R.id.tvRefundTips;
      TextView tvRefundTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundTips == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout throws ClassCastException if the layout root is
      // another class.
      return new ActivityFeedBackBinding((LinearLayout) rootView, etPhone2, feedbackContentEt, feedbackLayout, feedbackPhoneEt, feedbackPhoneTv, gvMenu, refundLayout, submitTv, tvContentTitle, tvEmail, tvEmail2, tvEmailCopy, tvPhoneTitle, tvRefundTips);
    }
    // The id left from the failed lookup is resolved to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
