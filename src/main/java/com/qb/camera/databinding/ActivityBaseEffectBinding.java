/*
 * Holds the views of the effect board layout under a FrameLayout root: a LinearLayout board with a
 * close icon, a tab header, a RecyclerView of pages, a SeekBar and a MessageView tip. inflate
 * inflates activity_base_effect and hands the root to bind. bind looks up the six children in a
 * fixed order and stops at the first one that is absent. Instances are immutable holders; the
 * views themselves stay in the hierarchy they were found in.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import com.qb.effect.view.MessageView;
import com.yimo.qbxja.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Every public field is final and set once by the private constructor, so a caller holding an
 * instance can read any of them without null checks.
 */
public final class ActivityBaseEffectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout flEffectBoard;

  @NonNull
  public final ImageView ivCloseBoard;

  @NonNull
  public final RecyclerView rvItemViewPage;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TabLayout tlBoardHead;

  @NonNull
  public final MessageView tvTipDesc;

  private ActivityBaseEffectBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout flEffectBoard, @NonNull ImageView ivCloseBoard, @NonNull RecyclerView rvItemViewPage, @NonNull SeekBar seekBar, @NonNull TabLayout tlBoardHead, @NonNull MessageView tvTipDesc) {
    this.rootView = rootView;
    this.flEffectBoard = flEffectBoard;
    this.ivCloseBoard = ivCloseBoard;
    this.rvItemViewPage = rvItemViewPage;
    this.seekBar = seekBar;
    this.tlBoardHead = tlBoardHead;
    this.tvTipDesc = tvTipDesc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityBaseEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseEffectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseEffectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order. If both fl_effect_board and seek_bar were absent, the
      // exception would name only fl_effect_board, because the first break leaves the block.
      id = R.id.fl_effect_board;
      LinearLayout flEffectBoard = ViewBindings.findChildViewById(rootView, id);
      if (flEffectBoard == null) {
        break missingId;
      }

      id = R.id.iv_close_board;
      ImageView ivCloseBoard = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseBoard == null) {
        break missingId;
      }

      id = R.id.rv_item_view_page;
      RecyclerView rvItemViewPage = ViewBindings.findChildViewById(rootView, id);
      if (rvItemViewPage == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tl_board_head;
      TabLayout tlBoardHead = ViewBindings.findChildViewById(rootView, id);
      if (tlBoardHead == null) {
        break missingId;
      }

      id = R.id.tv_tip_desc;
      MessageView tvTipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTipDesc == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all children have been found, so a wrong root
      // type is reported only once every id lookup has passed.
      return new ActivityBaseEffectBinding((FrameLayout) rootView, flEffectBoard, ivCloseBoard, rvItemViewPage, seekBar, tlBoardHead, tvTipDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
