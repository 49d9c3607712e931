package app.ui.touch;

import android.view.MotionEvent;
import android.view.View;

import com.qb.camera.module.camera.ui.EditPictureActivity;
import com.yimo.qbxja.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import device.id.ToastUtils;

/**
 * While pressed, the view shows the first history image; on release it shows the latest image
 * again.
 */
public final class EditPictureTouchListener implements View.OnTouchListener {
    public final EditPictureActivity activity;

    public EditPictureTouchListener(EditPictureActivity activity){
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event){
        final EditPictureActivity activity = this.activity;
        int defaultFrom = EditPictureActivity.DEFAULT_FROM;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL.
        if(event.getAction() == 0){
            // At least two entries are needed to have something to compare; with fewer, a toast is
            // shown instead.
            if(!activity.getImageHistory().isEmpty() && activity.getImageHistory().size() > 1){
                Object obj = activity.getImageHistory().get(0);
                Intrinsics.checkNotNullExpressionValue(obj, "mHistoryList[0]");
                activity.showItemImage((String) obj);

            }else{
                String str = activity.getString(R.string.edit_picture_no_select_feature_text);
                Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.edit_\u2026e_no_select_feature_text)");
                ToastUtils.show(str);
            }
        }else if (event.getAction() == 1 || event.getAction() == 3) {
            // With fewer than two entries the press swapped nothing, so release has nothing to
            // restore.
            if(!activity.getImageHistory().isEmpty() && activity.getImageHistory().size() > 1){
                ArrayList<String> image = activity.getImageHistory();
                Object image2 = image.get(image.size() - 1);
                Intrinsics.checkNotNullExpressionValue(image2, "mHistoryList[mHistoryList.size - 1]");
                activity.showItemImage((String) image2);
            }
        }
        // Returning true for every event, including ACTION_DOWN, keeps the later events of the
        // same gesture coming to this listener.
        return true;
    }
}
