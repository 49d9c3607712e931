package app.account;

import android.view.View;

import com.qb.camera.module.mine.ui.HtmlWebActivity;

public final class HtmlWebLongClickListener implements View.OnLongClickListener {
    public static final HtmlWebLongClickListener instance = new HtmlWebLongClickListener();

    @Override
    public final boolean onLongClick(View view) {
        int i = HtmlWebActivity.DEFAULT_POSITION;
        // Returning true consumes the long press, so no context menu or other long-click handling
        // follows.
        return true;
    }
}
