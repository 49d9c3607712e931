/*
 * Dialog click handler that asks the server to cancel the account. On each click it builds the
 * cancelAccount call from the shared Retrofit client, wraps it with the project's scheduler
 * helper, and subscribes a CancelAccountObserver bound to the stored activity, which receives the
 * outcome.
 */
package app.account;

import android.content.DialogInterface;

import com.qb.camera.module.mine.ui.AccountCancelActivity;

import app.network.RetrofitClient;
import app.network.RxExtensionsKt;

public final class AccountCancelConfirmListener implements DialogInterface.OnClickListener {
    public final AccountCancelActivity activity;

    public AccountCancelConfirmListener(AccountCancelActivity accountCancelActivity) {
        this.activity = accountCancelActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Every click sends a new cancelAccount request, whichever button was pressed.
        // 发起注销账号请求，结果交给 CancelAccountObserver 处理
        RxExtensionsKt.applySchedulers(RetrofitClient.SingletonHolder.instance.getApi().cancelAccount()).subscribe(new CancelAccountObserver(this.activity));
    }
}
