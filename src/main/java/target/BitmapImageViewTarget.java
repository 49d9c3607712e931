/*
 * Target that shows a loaded Bitmap by setting it on the wrapped ImageView; every load callback
 * comes from ImageViewTarget.
 */
package target;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * 把 Bitmap 显示到 ImageView 上的目标。
 *
 * @see target.DrawableImageViewTarget
 */
public final class BitmapImageViewTarget extends ImageViewTarget<Bitmap> {
  public BitmapImageViewTarget(ImageView view) {
    super(view);
  }

  @Override
  public final void showResource(Bitmap resource) {
    ((ImageView) b).setImageBitmap(resource);
  }
}
