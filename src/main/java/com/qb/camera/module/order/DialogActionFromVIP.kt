/*
 * Asks the user to confirm ending the VIP auto-renewal, and only on confirm calls the unsign
 * endpoint. The server's reply then opens a second, one-button dialog whose button just dismisses
 * it. The context passed in must be an Activity, because show casts it and both dialogs are built
 * on it.
 */
package com.qb.camera.module.order

import android.app.Activity
import android.app.Dialog
import android.content.Context
import androidx.collection.ArrayMap
import app.camera.DialogUtils
import app.network.RetrofitClient
import app.network.applySchedulers
import app.network.toDataResult

/**
 * The renewal tab's unsubscribe confirmation: on confirm it ends the auto-renewal agreement
 * (POST user/userAgreementUnsign) and shows the server's answer in a one-button dialog.
 */
class DialogActionFromVIP(private val context: Context) {

    fun show() {
        // The cast throws ClassCastException when the object was built with a non-Activity
        // context, such as the application context.
        val activity = context as Activity
        DialogUtils.showConfirmDialog(activity, "取消订阅", "尊敬的用户，确认取消VIP订阅服务吗？取消后不再自动续费。", "关闭", "确认",
            object : DialogUtils.ConfirmCancelListener {
                override fun onConfirm(dialog: Dialog) {
                    dialog.dismiss()
                    // The confirm dialog is dismissed before the request goes out, and the request
                    // sends an empty parameter map; toDataResult hands the parsed data to the
                    // lambda, and that data may be null.
                    RetrofitClient.SingletonHolder.instance.api.unsignUserAgreement(ArrayMap()).applySchedulers()
                        .subscribe(toDataResult { data, _ ->
                            if (data != null && !activity.isFinishing) {
                                DialogUtils.showSingleButtonDialog(activity, data.message, data.subMessage, "知道了", closeListener)
                            }
                        })
                }

                override fun onCancel() {}
            })
    }

    /**
     * One listener instance serves every result dialog; its confirm only dismisses, and cancel
     * does nothing.
     */
    private val closeListener = object : DialogUtils.ConfirmCancelListener {
        override fun onConfirm(dialog: Dialog) = dialog.dismiss()

        override fun onCancel() {}
    }
}
