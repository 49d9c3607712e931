/*
 * Binds activity_gl_base, whose FrameLayout root hosts a CameraX PreviewView. Only glview is
 * looked up; flBaseGl is not searched for but taken to be the root itself.
 */
package com.qb.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yimo.qbxja.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ActivityGlBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView and getRoot: bind passes the cast root for both, so flBaseGl never
   * differs from the root.
   */
  @NonNull
  public final FrameLayout flBaseGl;

  @NonNull
  public final PreviewView glview;

  private ActivityGlBaseBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flBaseGl, @NonNull PreviewView glview) {
    this.rootView = rootView;
    this.flBaseGl = flBaseGl;
    this.glview = glview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gl_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // glview is the only id checked, so the exception below can only ever name glview.
      id = R.id.glview;
      PreviewView glview = ViewBindings.findChildViewById(rootView, id);
      if (glview == null) {
        break missingId;
      }

      // Both casts act on the same rootView. A root that is not a FrameLayout throws
      // ClassCastException rather than the missing-view exception.
      return new ActivityGlBaseBinding((FrameLayout) rootView, (FrameLayout) rootView, glview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
