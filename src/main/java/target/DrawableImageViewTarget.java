/*
 * Target that puts a loaded Drawable on the wrapped ImageView. A null resource clears the image,
 * and the base class starts the Drawable if it is Animatable.
 */
package target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

/**
 * 把 Drawable 显示到 ImageView 上的目标。
 *
 * @see target.BitmapImageViewTarget
 */
public final class DrawableImageViewTarget extends ImageViewTarget<Drawable> {
  public DrawableImageViewTarget(ImageView view) {
    super(view);
  }

  @Override
  public final void showResource(@Nullable Drawable resource) {
    ((ImageView)b).setImageDrawable(resource);
  }
}
