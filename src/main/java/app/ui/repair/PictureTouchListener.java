/*
 * Lets the user compare against the earliest image in the activity's history by holding a finger
 * down. On each event it reads the activity's imageUrls list and loads either its first or its
 * last entry; with fewer than two entries, a press only shows a toast.
 */
package app.ui.repair;

import android.view.MotionEvent;
import android.view.View;

import com.qb.camera.module.compose.ui.LzpxfPictureActivity;
import com.yimo.qbxja.R;
import device.id.ToastUtils;

import java.util.ArrayList;

public final class PictureTouchListener implements View.OnTouchListener {
    public final LzpxfPictureActivity activity;

    public PictureTouchListener(LzpxfPictureActivity lzpxfPictureActivity) {
        this.activity = lzpxfPictureActivity;
    }

    // Shows the first history image while pressed and the latest one after release
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            // A release or cancel restores the newest entry only when there are at least two
            // entries; with a single image, nothing was swapped on press, so nothing is restored.
            if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !activity.imageUrls.isEmpty() && activity.imageUrls.size() > 1) {
                ArrayList<String> history = activity.imageUrls;
                Object latest = history.get(history.size() - 1);
                activity.loadImage((String) latest);
            }
        } else if (!activity.imageUrls.isEmpty() && activity.imageUrls.size() > 1) {
            Object first = activity.imageUrls.get(0);
            activity.loadImage((String) first);
        } else {
            String message = activity.getString(R.string.edit_picture_no_select_feature_text);
            ToastUtils.show(message);
        }
        // Returning true for every event, including the toast case, consumes the gesture, so this
        // view keeps receiving the UP or CANCEL that restores the image.
        return true;
    }
}
