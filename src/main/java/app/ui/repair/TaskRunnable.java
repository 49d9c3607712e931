package app.ui.repair;

import androidx.appcompat.widget.AppCompatTextView;

import com.qb.camera.databinding.ActivityHairPaintPictureBinding;
import com.qb.camera.module.compose.ui.HairPaintActivity;
import com.qb.effect.base.BaseEffectActivity;
import com.qb.effect.ui.BeautyAndStickerActivity;
import app.util.AbTestHelper;
import kotlin.jvm.internal.Intrinsics;

public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object target;

    public final Object argument;

    public TaskRunnable(Object target, Object argument, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int type = this.type;
        if (type == 0) {
            // Shows the image preparation error and what the retry button does for it
            HairPaintActivity activity = (HairPaintActivity) this.target;
            String errorCode = (String) this.argument;
            int mode = HairPaintActivity.defaultMode;
            if (!activity.isFinishing()) {
                ((ActivityHairPaintPictureBinding) activity.getBinding()).loadingView.setVisibility(8);
                ((ActivityHairPaintPictureBinding) activity.getBinding()).errorLayout.setVisibility(0);
                if (Intrinsics.areEqual("Throttling", errorCode)) {
                    ((ActivityHairPaintPictureBinding) activity.getBinding()).tvErrorTip
                            .setText("\u5728\u7ebf\u7528\u6237\u8f83\u591a\uff0c\u8bf7\u70b9\u51fb\u91cd\u8bd5");
                    AppCompatTextView tvAgain = ((ActivityHairPaintPictureBinding) activity.getBinding()).tvAgain;
                    AbTestHelper.setClickAction(tvAgain, new ThrottleRetryAction(activity));
                } else if (Intrinsics.areEqual("NotFoundFace", errorCode)) {
                    ((ActivityHairPaintPictureBinding) activity.getBinding()).tvErrorTip
                            .setText("\u672a\u68c0\u6d4b\u5230\u4eba\u50cf\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9\u7167\u7247");
                    AppCompatTextView tvAgain = ((ActivityHairPaintPictureBinding) activity.getBinding()).tvAgain;
                    AbTestHelper.setClickAction(tvAgain, new ReselectPhotoAction(activity));
                } else {
                    ((ActivityHairPaintPictureBinding) activity.getBinding()).tvErrorTip
                            .setText("");
                    AppCompatTextView tvAgain = ((ActivityHairPaintPictureBinding) activity.getBinding()).tvAgain;
                    AbTestHelper.setClickAction(tvAgain, new ErrorRetryAction(activity));
                }
            }
        } else if (type == 1) {
            BaseEffectActivity activity = (BeautyAndStickerActivity) this.target;
            String message = (String) this.argument;
            BeautyAndStickerActivity.Companion companion = BeautyAndStickerActivity.Companion;
            activity.messageView.showMessage(message == null ? "" : message);
        }
    }
}
