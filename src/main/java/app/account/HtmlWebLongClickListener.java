/*
 * Shared long-click handler that reports every long press as handled by returning true, and does
 * nothing else.
 */
package app.account;

import android.view.View;

public final class HtmlWebLongClickListener implements View.OnLongClickListener {
    public static final HtmlWebLongClickListener instance = new HtmlWebLongClickListener();

    @Override
    public final boolean onLongClick(View view) {
        return true;
    }
}
