/*
 * Binds activity_save_picture_result: a home icon, a no-network LinearLayout, a
 * MultipleStatusView, and two included sections. The sections are bound through their own classes,
 * ContinueSharePanelSavePicResultBinding and LayoutSavePictureResultHeaderBinding. bind
 * interleaves plain lookups with nested binds in the order continueSharePanel, homeIv,
 * noNetworkLl, savePicHeader, save_pic_result_msv, so a nested bind runs before later ids are even
 * checked.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.qb.camera.widget.MultipleStatusView;
import com.yimo.qbxja.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/** Views of the save-result screen; savePicHeader and continueSharePanel are nested bindings. */
public final class ActivitySavePictureResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContinueSharePanelSavePicResultBinding continueSharePanel;

  @NonNull
  public final ImageView homeIv;

  @NonNull
  public final LinearLayout noNetworkLl;

  @NonNull
  public final LayoutSavePictureResultHeaderBinding savePicHeader;

  @NonNull
  public final MultipleStatusView savePicResultMsv;

  private ActivitySavePictureResultBinding(@NonNull LinearLayout rootView, @NonNull ContinueSharePanelSavePicResultBinding continueSharePanel, @NonNull ImageView homeIv, @NonNull LinearLayout noNetworkLl, @NonNull LayoutSavePictureResultHeaderBinding savePicHeader, @NonNull MultipleStatusView savePicResultMsv) {
    this.rootView = rootView;
    this.continueSharePanel = continueSharePanel;
    this.homeIv = homeIv;
    this.noNetworkLl = noNetworkLl;
    this.savePicHeader = savePicHeader;
    this.savePicResultMsv = savePicResultMsv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavePictureResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavePictureResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_save_picture_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavePictureResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.continueSharePanel;
      // Found as a plain View. Its children are resolved by
      // ContinueSharePanelSavePicResultBinding.bind on the next line, which throws its own
      // NullPointerException naming any missing child id.
      View continueSharePanel = ViewBindings.findChildViewById(rootView, id);
      if (continueSharePanel == null) {
        break missingId;
      }
      // The nested bind casts this view to LinearLayout, so the included panel's root must be one.
      // A missing panel child fails here, before homeIv is looked up.
      ContinueSharePanelSavePicResultBinding binding_continueSharePanel = ContinueSharePanelSavePicResultBinding.bind(continueSharePanel);

      id = R.id.homeIv;
      ImageView homeIv = ViewBindings.findChildViewById(rootView, id);
      if (homeIv == null) {
        break missingId;
      }

      id = R.id.noNetworkLl;
      LinearLayout noNetworkLl = ViewBindings.findChildViewById(rootView, id);
      if (noNetworkLl == null) {
        break missingId;
      }

      id = R.id.savePicHeader;
      View savePicHeader = ViewBindings.findChildViewById(rootView, id);
      if (savePicHeader == null) {
        break missingId;
      }
      // Whatever LayoutSavePictureResultHeaderBinding.bind throws propagates from this call, since
      // nothing in this method catches it.
      LayoutSavePictureResultHeaderBinding binding_savePicHeader = LayoutSavePictureResultHeaderBinding.bind(savePicHeader);

      // This is the only snake_case id in this layout; on failure the message reads
      // id/save_pic_result_msv, not the field name.
      id = R.id.save_pic_result_msv;
      MultipleStatusView savePicResultMsv = ViewBindings.findChildViewById(rootView, id);
      if (savePicResultMsv == null) {
        break missingId;
      }

      // Stores the nested binding objects, not the raw views found under continueSharePanel and
      // savePicHeader.
      return new ActivitySavePictureResultBinding((LinearLayout) rootView, binding_continueSharePanel, homeIv, noNetworkLl, binding_savePicHeader, savePicResultMsv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
