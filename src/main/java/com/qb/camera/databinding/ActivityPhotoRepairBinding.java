/*
 * Binds activity_photo_repair under a LinearLayout root. It holds a front and a behind ImageView,
 * an overlay view, a scan cover and a scan line, and four TextViews (actionText, btn, hintText,
 * scanTip). Both inflate overloads end in bind, which resolves the nine ids in the order the
 * fields are declared. It builds the holder only when all of them are present.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yimo.qbxja.R;

public final class ActivityPhotoRepairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionText;

  /**
   * btn is declared as a TextView, not a Button, so code using it gets only TextView methods
   * without a cast.
   */
  @NonNull
  public final TextView btn;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView imgBehind;

  @NonNull
  public final ImageView imgFront;

  /**
   * overlayView, scanCover and scanLine are typed as plain View, so any view class in the layout
   * fits them and no subclass methods are available through these fields.
   */
  @NonNull
  public final View overlayView;

  @NonNull
  public final View scanCover;

  @NonNull
  public final View scanLine;

  @NonNull
  public final TextView scanTip;

  private ActivityPhotoRepairBinding(@NonNull LinearLayout rootView, @NonNull TextView actionText, @NonNull TextView btn, @NonNull TextView hintText, @NonNull ImageView imgBehind, @NonNull ImageView imgFront, @NonNull View overlayView, @NonNull View scanCover, @NonNull View scanLine, @NonNull TextView scanTip) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.btn = btn;
    this.hintText = hintText;
    this.imgBehind = imgBehind;
    this.imgFront = imgFront;
    this.overlayView = overlayView;
    this.scanCover = scanCover;
    this.scanLine = scanLine;
    this.scanTip = scanTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument overload with a null parent and no attach, so the result's
   * root has no parent.
   */
  @NonNull
  public static ActivityPhotoRepairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoRepairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_photo_repair, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation but before bind. If bind then throws for a missing
      // child, the root is still left added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoRepairBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionText;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // imgBehind is looked up before imgFront; if both are missing, only imgBehind is reported.
      id = R.id.imgBehind;
      ImageView imgBehind = ViewBindings.findChildViewById(rootView, id);
      if (imgBehind == null) {
        break missingId;
      }

      id = R.id.imgFront;
      ImageView imgFront = ViewBindings.findChildViewById(rootView, id);
      if (imgFront == null) {
        break missingId;
      }

      id = R.id.overlayView;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.scanCover;
      View scanCover = ViewBindings.findChildViewById(rootView, id);
      if (scanCover == null) {
        break missingId;
      }

      id = R.id.scanLine;
      View scanLine = ViewBindings.findChildViewById(rootView, id);
      if (scanLine == null) {
        break missingId;
      }

      id = R.id.scanTip;
      TextView scanTip = ViewBindings.findChildViewById(rootView, id);
      if (scanTip == null) {
        break missingId;
      }

      // The constructor takes four TextViews and three plain Views. Their order here must follow
      // the parameter list exactly, since a swap would still compile.
      return new ActivityPhotoRepairBinding((LinearLayout) rootView, actionText, btn, hintText, imgBehind, imgFront, overlayView, scanCover, scanLine, scanTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
