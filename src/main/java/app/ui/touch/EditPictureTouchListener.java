/*
 * Touch handler for the edit-picture screen. On a press it shows the first image in the activity's
 * history, and on release or cancel it shows the newest one again. With fewer than two history
 * entries, a press shows a toast message and a release does nothing.
 */
package app.ui.touch;

import android.view.MotionEvent;
import android.view.View;

import com.qb.camera.module.camera.ui.EditPictureActivity;
import com.yimo.qbxja.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import device.id.ToastUtils;

public final class EditPictureTouchListener implements View.OnTouchListener {
    public final EditPictureActivity activity;

    public EditPictureTouchListener(EditPictureActivity activity){
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event){
        // Checks the captured activity on every touch and throws if it is null.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            // The history must hold more than one entry; a single entry takes the toast branch.
            if(!activity.getImageHistory().isEmpty() && activity.getImageHistory().size() > 1){
                Object first = activity.getImageHistory().get(0);
                Intrinsics.checkNotNullExpressionValue(first, "mHistoryList[0]");
                activity.showItemImage((String) first);

            }else{
                String message = activity.getString(R.string.edit_picture_no_select_feature_text);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.edit_\u2026e_no_select_feature_text)");
                ToastUtils.show(message);
            }
        }else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // The same size test guards the restore, so after a toast on press nothing is redrawn
            // on release.
            if(!activity.getImageHistory().isEmpty() && activity.getImageHistory().size() > 1){
                ArrayList<String> history = activity.getImageHistory();
                Object latest = history.get(history.size() - 1);
                Intrinsics.checkNotNullExpressionValue(latest, "mHistoryList[mHistoryList.size - 1]");
                activity.showItemImage((String) latest);
            }
        }
        // Every event is consumed; returning true on ACTION_DOWN is what keeps Android sending
        // this gesture's UP or CANCEL to the listener.
        return true;
    }
}
