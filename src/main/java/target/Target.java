package target;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import k2.l_2;
import target.g_2;

/**
 * 可以接收加载资源及其加载过程回调的目标。
 *
 * @param <R> 目标接收的资源类型。
 */
public interface Target<R> extends l_2 {

  /**
   * 通过回调报告目标的尺寸。
   */
  void getSize(@NonNull g_2 callback);

  /**
   * 移除之前传给 {@link #getSize(g_2)} 的回调。
   */
  void removeSizeCallback(@NonNull g_2 callback);

  /**
   * 保存目标当前的请求。
   */
  void setRequest(@Nullable n2.d_2 request);

  /**
   * 返回之前用 {@link #setRequest(n2.d_2)} 保存的请求。
   */
  @Nullable
  n2.d_2 getRequest();

  /**
   * 开始加载时调用。
   *
   * @param placeholder 占位图，可能为 null。
   */
  void onLoadStarted(@Nullable Drawable placeholder);

  /**
   * 加载失败时调用。
   *
   * @param errorDrawable 错误图，可能为 null。
   */
  void onLoadFailed(@Nullable Drawable errorDrawable);

  /**
   * 资源加载完成时调用。
   */
  void onResourceReady(@NonNull Object resource);

  /**
   * 加载被清除时调用。
   */
  void onLoadCleared(@Nullable Drawable placeholder);
}
