/*
 * Binds activity_choose_picture: a RecyclerView list, the SmartRefreshLayout around it, and a
 * toolbar that is bound through its own binding class. bind finds the three ids beneath the
 * LinearLayout root. For the toolbar it passes the found view to
 * ToolbarLayoutChoosePictureBinding.bind, so that view's children are resolved as well.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yimo.qbxja.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/** Views of the picture-choosing screen; title is the nested toolbar binding. */
public final class ActivityChoosePictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView choosePicRv;

  @NonNull
  public final SmartRefreshLayout pictureSrl;

  /**
   * Holds a second binding object rather than a view, built from the child view whose id is title.
   */
  @NonNull
  public final ToolbarLayoutChoosePictureBinding title;

  private ActivityChoosePictureBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView choosePicRv, @NonNull SmartRefreshLayout pictureSrl, @NonNull ToolbarLayoutChoosePictureBinding title) {
    this.rootView = rootView;
    this.choosePicRv = choosePicRv;
    this.pictureSrl = pictureSrl;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoosePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoosePictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_choose_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoosePictureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.choose_pic_rv;
      RecyclerView choosePicRv = ViewBindings.findChildViewById(rootView, id);
      if (choosePicRv == null) {
        break missingId;
      }

      id = R.id.picture_srl;
      SmartRefreshLayout pictureSrl = ViewBindings.findChildViewById(rootView, id);
      if (pictureSrl == null) {
        break missingId;
      }

      id = R.id.title;
      // The title child is fetched as a plain View because only its presence is checked here;
      // typing and inner lookups are left to the nested binding's bind.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Anything thrown by the nested bind propagates from here unchanged, since nothing in this
      // method catches it and the missingId handling reacts only to breaks.
      ToolbarLayoutChoosePictureBinding binding_title = ToolbarLayoutChoosePictureBinding.bind(title);

      return new ActivityChoosePictureBinding((LinearLayout) rootView, choosePicRv, pictureSrl, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the result of getResourceName, so a missing
    // picture_srl yields text ending in id/picture_srl.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
