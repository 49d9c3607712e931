/*
 * Binds fragment_home, whose root is a SwipeRefreshLayout wrapping a ParentRecyclerView. bind
 * looks up only the recycler by id; the refresh layout field is the root itself, cast once more.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.qb.camera.module.home.ui.ParentRecyclerView;
import com.yimo.qbxja.R;

/**
 * Views of fragment_home: the pull-to-refresh home list.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ParentRecyclerView parentRecyclerView;

  /**
   * Same object as rootView and getRoot; it is assigned from the root in bind rather than found by
   * id.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayoutRecyclerView;

  private FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ParentRecyclerView parentRecyclerView, @NonNull SwipeRefreshLayout refreshLayoutRecyclerView) {
    this.rootView = rootView;
    this.parentRecyclerView = parentRecyclerView;
    this.refreshLayoutRecyclerView = refreshLayoutRecyclerView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // parentRecyclerView is the only id checked, so the missing-view exception can only name
      // this one.
      id = R.id.parentRecyclerView;
      ParentRecyclerView parentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (parentRecyclerView == null) {
        break missingId;
      }

      // A root that is not a SwipeRefreshLayout throws ClassCastException here, after the recycler
      // lookup has already passed.
      SwipeRefreshLayout refreshLayoutRecyclerView = (SwipeRefreshLayout) rootView;

      return new FragmentHomeBinding((SwipeRefreshLayout) rootView, parentRecyclerView, refreshLayoutRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
