/*
 * Abstract base for load targets that stores the request handed to it and leaves every lifecycle
 * and load callback empty. Subclasses supply sizing and resource delivery, and may override those
 * callbacks, except onDestroy, which is final.
 */
package target;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

/**
 * 只保存请求、其余回调均为空操作的目标基类。
 *
 * @param <Z> 目标接收的资源类型。
 */
@Deprecated
public abstract class BaseTarget<Z> implements Target<Z> {

  /**
   * Holds whatever setRequest last stored, and is null until then.
   */
  public n2.d_2 request;

  @Override
  public void setRequest(@Nullable n2.d_2 request) {
    this.request = request;
  }

  @Nullable
  @Override
  public n2.d_2 getRequest() {
    return request;
  }

  @Override
  public void onStart() {
    // Do nothing.
  }

  @Override
  public void onStop() {
    // Do nothing.
  }

  @Override
  public final void onDestroy() {
    // Do nothing.
  }

  @Override
  public void onLoadStarted(@Nullable Drawable placeholder) {
    // Do nothing.
  }

  @Override
  public void onLoadFailed(@Nullable Drawable errorDrawable) {
    // Do nothing.
  }

  @Override
  public void onLoadCleared(@Nullable Drawable placeholder) {
    // Do nothing.
  }
}
