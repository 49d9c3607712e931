/*
 * Base target with fixed dimensions that checks them only when a size is requested. getSize throws
 * IllegalArgumentException when l_2.k returns false for the pair, and otherwise passes it straight
 * to the callback. No callback is kept, so removing one does nothing.
 */
package target;

import androidx.annotation.NonNull;

import target.g_2;
import r2.l_2;

/**
 * 在获取尺寸时才校验宽高的目标基类。
 *
 * @param <Z> 目标接收的资源类型。
 */
@Deprecated
public abstract class SizedBaseTarget<Z> extends BaseTarget<Z> {
  public final int width;
  public final int height;

  /**
   * Both dimensions are always Integer.MIN_VALUE, so an accepted getSize calls cb.b(-2147483648,
   * -2147483648).
   */
  public SizedBaseTarget() {
    // Integer.MIN_VALUE 表示使用原始尺寸
    this.width = Integer.MIN_VALUE;
    this.height = Integer.MIN_VALUE;
  }

  @Override
  public final void getSize(@NonNull g_2 cb) {
    if (!l_2.k(width, height)) {
      throw new IllegalArgumentException(
          "Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given"
              + " width: "
              + width
              + " and height: "
              + height
              + ", either provide dimensions in the constructor or call override()");
    }
    cb.b(width, height);
  }

  @Override
  public final void removeSizeCallback(@NonNull g_2 cb) {
    // Do nothing, this class does not retain size callbacks.
  }
}
