/*
 * Implements ViewBinding with no views, inflate or bind methods; getRoot returns null.
 */
package com.qb.camera.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewBoardBottomBinding implements ViewBinding {
  @NonNull
  @Override
  public View getRoot() {
    return null;
  }
}
