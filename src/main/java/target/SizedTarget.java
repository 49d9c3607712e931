/*
 * Abstract target with fixed dimensions that checks them once in the constructor, stores the
 * request it is given, and reports its size to a callback immediately. Every lifecycle and load
 * callback it defines is final and empty, so onResourceReady and onLoadCleared are left to
 * subclasses.
 */
package target;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import target.g_2;
import r2.l_2;

/**
 * 使用固定尺寸、保存请求的目标基类。
 *
 * @param <T> 目标接收的资源类型。
 */
public abstract class SizedTarget<T> implements Target<T> {
  public final int width;
  public final int height;

  @Nullable public n2.d_2 request;

  public SizedTarget() {
    // Integer.MIN_VALUE 表示使用原始尺寸
    if (!l_2.k(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
      throw new IllegalArgumentException(
          "Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648");
    }
    this.width = Integer.MIN_VALUE;
    this.height = Integer.MIN_VALUE;
  }

  @Override
  public final void getSize(@NonNull g_2 cb) {
    // There is no check here, because the constructor already checked the same pair.
    cb.b(width, height);
  }

  @Override
  public final void removeSizeCallback(@NonNull g_2 cb) {
    // Do nothing.
  }

  @Override
  public final void setRequest(@Nullable n2.d_2 request) {
    this.request = request;
  }

  @Nullable
  @Override
  public final n2.d_2 getRequest() {
    return request;
  }

  @Override
  public final void onStart() {
    // Do nothing.
  }

  @Override
  public final void onStop() {
    // Do nothing.
  }

  @Override
  public final void onDestroy() {
    // Do nothing.
  }

  @Override
  public final void onLoadStarted(@Nullable Drawable placeholder) {
    // Do nothing.
  }

  @Override
  public final void onLoadFailed(@Nullable Drawable errorDrawable) {
    // Do nothing.
  }
}
