/*
 * Stateless dialog click handler that ignores every click; its single shared instance serves
 * wherever a listener is required.
 */
package app.account;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogListener instance = new NoOpDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
