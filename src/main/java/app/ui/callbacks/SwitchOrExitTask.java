/*
 * Runnable whose job is fixed by the constructor used: mode 0 switches a tab pager to a position,
 * and mode 1 may end the app from a progress value.
 */
package app.ui.callbacks;

import android.app.Dialog;

import com.qb.camera.module.home.ui.TabLayout;
import com.qb.camera.module.upgrade.TranslucentActivity;

public final class SwitchOrExitTask implements Runnable {
    public final int mode;
    public final int arg;
    public final Object target;

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                TabLayout.TabLayoutMediator mediator = (TabLayout.TabLayoutMediator) target;
                // tabClicked is set before the page changes, so it is already true when the pager
                // reacts; passing false jumps without smooth scrolling.
                mediator.tabClicked = true;
                mediator.viewPager.setCurrentItem(arg, false);
                mediator.viewPager.requestTransform();
                return;
            }
            default: {
                TranslucentActivity activity = (TranslucentActivity) target;
                // 100 closes the dialog and ends the process.
                if (arg == 100) {
                    Dialog dialog = activity.getDownloadDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    activity.finish();
                    // Terminates the process at once with status 0, right after finish has been
                    // requested.
                    System.exit(0);
                }
                return;
            }
        }
    }

    public SwitchOrExitTask(int progress, TranslucentActivity translucentActivity) {
        mode = 1;
        arg = progress;
        target = translucentActivity;
    }

    public SwitchOrExitTask(TabLayout.TabLayoutMediator tabLayoutMediator, int position) {
        mode = 0;
        this.target = tabLayoutMediator;
        this.arg = position;
    }
}
