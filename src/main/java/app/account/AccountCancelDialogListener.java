/*
 * Stateless dialog click handler that ignores every click; use its single shared instance rather
 * than creating new ones.
 */
package app.account;

import android.content.DialogInterface;

public final class AccountCancelDialogListener implements DialogInterface.OnClickListener {
    public static final AccountCancelDialogListener instance = new AccountCancelDialogListener();
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
