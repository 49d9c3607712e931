/*
 * Binds the activity_main layout: inflate creates it, bind looks up four views by id in order, and
 * the private constructor stores them with the root LinearLayout in final, non-null fields. A
 * missing view makes bind throw rather than return.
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
import androidx.viewpager2.widget.ViewPager2;
import com.yimo.qbxja.R;

/**
 * Views of activity_main: the page host and the home, camera and mine tabs.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cameraTab;

  @NonNull
  public final TextView homeTab;

  /**
   * Found as ViewPager2 or a subclass; any other class under mainVp throws ClassCastException in
   * bind.
   */
  @NonNull
  public final ViewPager2 mainVp;

  @NonNull
  public final TextView mineTab;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull TextView cameraTab, @NonNull TextView homeTab, @NonNull ViewPager2 mainVp, @NonNull TextView mineTab) {
    this.rootView = rootView;
    this.cameraTab = cameraTab;
    this.homeTab = homeTab;
    this.mainVp = mainVp;
    this.mineTab = mineTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root; attaching happens below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // camera_tab is looked up first, so if both camera_tab and mine_tab are missing, the message
    // names camera_tab and the other three lookups never run.
    missingId: {
      id = R.id.camera_tab;
      TextView cameraTab = ViewBindings.findChildViewById(rootView, id);
      if (cameraTab == null) {
        break missingId;
      }

      id = R.id.home_tab;
      TextView homeTab = ViewBindings.findChildViewById(rootView, id);
      if (homeTab == null) {
        break missingId;
      }

      id = R.id.mainVp;
      ViewPager2 mainVp = ViewBindings.findChildViewById(rootView, id);
      if (mainVp == null) {
        break missingId;
      }

      id = R.id.mine_tab;
      TextView mineTab = ViewBindings.findChildViewById(rootView, id);
      if (mineTab == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, cameraTab, homeTab, mainVp, mineTab);
    }
    // Turns the failing id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
