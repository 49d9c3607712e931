/*
 * Base for targets that render into an ImageView. Load start, failure and clearing each reset the
 * resource and then show the supplied drawable. A ready resource goes through setResource, which
 * hands it to the subclass's showResource and keeps it when it is Animatable. The kept animation
 * follows onStart and onStop, and is stopped on clear.
 */
package target;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import target.i_2;

public abstract class ImageViewTarget<Z> extends i_2<ImageView, Z> {
  public ImageViewTarget(ImageView view) {
    super(view);
  }

  @Override
  public final void onLoadStarted(@Nullable Drawable placeholder) {
    // Resetting first also drops any kept animation, so a later onStart has nothing to restart.
    setResource(null);
    setDrawable(placeholder);
  }

  @Override
  public final void onLoadFailed(@Nullable Drawable errorDrawable) {
    setResource(null);
    setDrawable(errorDrawable);
  }

  @Override
  public final void onLoadCleared(@Nullable Drawable placeholder) {
    c.a();
    Animatable animatable = this.animatable;
    if (animatable != null) {
      // The animation is stopped here before setResource(null) discards the reference to it.
      animatable.stop();
    }
    setResource(null);
    setDrawable(placeholder);
  }

  @Override
  public final void onResourceReady(@NonNull Object resource) {
    setResource((Z) resource);
  }

  public abstract void showResource(@Nullable Z resource);

  /**
   * For example, an animated Drawable becomes the kept animation and starts at once, while a
   * Bitmap or null sets the field back to null.
   */
  public final void setResource(@Nullable Z resource) {
    showResource(resource);
    if (resource instanceof Animatable) {
      animatable = (Animatable) resource;
      animatable.start();
    } else {
      animatable = null;
    }
  }

  public final void setDrawable(Drawable drawable) {
    ((ImageView) b).setImageDrawable(drawable);
  }

  @Nullable public Animatable animatable;

  @Override
  public final void onStart() {
    if (animatable != null) {
      animatable.start();
    }
  }

  @Override
  public final void onStop() {
    if (animatable != null) {
      animatable.stop();
    }
  }
}
