/*
 * Checks the typed phone number and posts it to the send-code endpoint. On success it locks the
 * get-code button and starts a fresh countdown, which it stores on the dialog.
 */
package login.helper

import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import app.network.RepoEntity
import app.network.RetrofitClient
import app.network.applySchedulers
import com.dravidor.login.LoginDialog
import com.qb.camera.module.base.BaseObserver
import com.yimo.qbxja.R
import device.id.ToastUtils

/**
 * The get-code button: sends user/code for the typed phone, then counts down 60 s before a new
 * code can be asked for.
 */
class SendCodeAction(private val dialog: LoginDialog) : () -> Unit {
    override fun invoke() {
        val phone = dialog.binding.phoneEt.text.toString()
        // Only an entry of exactly 11 characters is sent; any other length shows the prompt toast
        // and makes no request.
        if (phone.length != 11) {
            ToastUtils.show(dialog.getString(R.string.login_input_phone_text))
            return
        }
        val map = ArrayMap<String, Any>()
        map["phone"] = phone
        RetrofitClient.SingletonHolder.instance.api.sendVerificationCode(map)
            .applySchedulers()
            .subscribe(object : BaseObserver<RepoEntity<Any>>() {
                override fun onNext(t: RepoEntity<Any>) {
                    // The reply can arrive after the dialog has closed, and its views are then
                    // left untouched.
                    if (dialog.finished) return
                    dialog.binding.getVerificationCodeTv.isEnabled = false
                    dialog.binding.getVerificationCodeTv.setTextColor(ContextCompat.getColor(dialog, R.color.color_b2b2b2))
                    // The countdown is stored on the dialog so PhoneInputWatcher sees it running
                    // and keeps the button disabled; its length comes from dialog.countdownMillis.
                    dialog.countDown = VerificationCountDown(dialog, dialog.countdownMillis)
                    dialog.countDown?.start()
                }
            })
    }
}
