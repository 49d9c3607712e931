/*
 * Binds continue_share_panel_save_pic_result, a LinearLayout with a continue text and two share
 * texts. It is used on its own through inflate and also nested in
 * ActivitySavePictureResultBinding, which passes it the included view found under
 * continueSharePanel. In both cases bind requires all three children.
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

/** Views of the continue/share panel of the save-result screen. */
public final class ContinueSharePanelSavePicResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView continueMakeTv;

  @NonNull
  public final TextView shareQQTv;

  @NonNull
  public final TextView shareWechatTv;

  private ContinueSharePanelSavePicResultBinding(@NonNull LinearLayout rootView, @NonNull TextView continueMakeTv, @NonNull TextView shareQQTv, @NonNull TextView shareWechatTv) {
    this.rootView = rootView;
    this.continueMakeTv = continueMakeTv;
    this.shareQQTv = shareQQTv;
    this.shareWechatTv = shareWechatTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContinueSharePanelSavePicResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContinueSharePanelSavePicResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.continue_share_panel_save_pic_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When called from ActivitySavePictureResultBinding, rootView is the included panel view, and
   * the missing-id exception thrown here reaches that caller unchanged.
   */
  @NonNull
  public static ContinueSharePanelSavePicResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The three ids are checked in field order. The first absent one is the only one reported,
      // even if later ones are missing too.
      id = R.id.continueMakeTv;
      TextView continueMakeTv = ViewBindings.findChildViewById(rootView, id);
      if (continueMakeTv == null) {
        break missingId;
      }

      id = R.id.shareQQTv;
      TextView shareQQTv = ViewBindings.findChildViewById(rootView, id);
      if (shareQQTv == null) {
        break missingId;
      }

      id = R.id.shareWechatTv;
      TextView shareWechatTv = ViewBindings.findChildViewById(rootView, id);
      if (shareWechatTv == null) {
        break missingId;
      }

      // The cast requires the panel's root to be a LinearLayout; an include whose root is another
      // type fails here with ClassCastException.
      return new ContinueSharePanelSavePicResultBinding((LinearLayout) rootView, continueMakeTv, shareQQTv, shareWechatTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
