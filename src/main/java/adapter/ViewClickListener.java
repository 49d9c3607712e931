/*
 * Routes click events from many views through one listener. The integer kind picks the branch and
 * target is cast to the matching owner type. The branches retry loading on a load-more controller,
 * pass the click to BaseActivity, press back on two activities, close an image layout, or close a
 * pay-rule dialog and then run its callback. Kind 1 and any unlisted value fall to the default
 * branch, so target must then be a ChoosePayRuleDialog.
 */
package adapter;

import android.view.View;

import com.qb.camera.module.base.BaseActivity;
import com.qb.camera.module.compose.ui.HairPaintActivity;
import com.qb.camera.module.compose.ui.LzpxfPictureActivity;
import com.qb.camera.module.compose.ui.OperateImageLayout;
import com.qb.camera.module.home.ui.ChoosePayRuleDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(kind) {
            case 0: {
                final LoadMoreController loadMore = (LoadMoreController)target;
                Intrinsics.checkNotNullParameter(loadMore, "this$0");
                // Only load states 3 and 1 call notifyLoading, and both branches make the same
                // call. Any other state ignores the click.
                int state = loadMore.getLoadState();
                if (state == 3) {
                    loadMore.notifyLoading();
                } else if (state == 1) {
                    loadMore.notifyLoading();
                }
                return;
            }
            case 2: {
                // The static helper receives both the activity and the clicked view, so it can
                // tell which view fired.
                BaseActivity.onViewClick((BaseActivity)target, view);
                return;
            }
            case 3: {
                HairPaintActivity activity = (HairPaintActivity)target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            }
            case 4: {
                LzpxfPictureActivity activity = (LzpxfPictureActivity)target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                return;
            }
            case 5: {
                OperateImageLayout layout = (OperateImageLayout)target;
                Intrinsics.checkNotNullParameter(layout, "this$0");
                // close() runs first, and the optional listener is invoked only after it returns;
                // a null listener is skipped.
                layout.close();
                Function0<Unit> listener = layout.onCloseListener;
                if (listener != null) {
                    listener.invoke();
                }
                return;
            }
            default: {
                ChoosePayRuleDialog dialog = (ChoosePayRuleDialog)target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The dialog is dismissed before the callback runs, so the callback runs while the
                // dialog is already closing.
                dialog.dismiss();
                dialog.getCallback().invoke();
                return;
            }
        }
    }
}
