package app.account;

import android.content.DialogInterface;

import com.qb.camera.module.mine.ui.AccountCancelActivity;

public final class AccountCancelDialogListener implements DialogInterface.OnClickListener {
    /**
     * A shared stateless instance; the button index is not used.
     */
    public static final AccountCancelDialogListener instance = new AccountCancelDialogListener();
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = AccountCancelActivity.defaultCode;
    }
}
