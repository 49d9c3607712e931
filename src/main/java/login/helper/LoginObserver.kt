/*
 * Handles the result of a login request. On success with non-null user data, it caches the user in
 * AbTestHelper and KvHolder storage, posts a PayRefundEvent, shows a success toast and closes the
 * login dialog. If data is null, nothing happens and the dialog stays open. On error, after the
 * base handling, it stops the one-login loading state and dismisses its auth screen.
 */
package login.helper

import app.network.RepoEntity
import app.pay.event.PayRefundEvent
import com.geetest.onelogin.OneLoginHelper
import com.qb.camera.module.base.BaseObserver
import com.qb.camera.module.home.model.bean.UserEntity
import com.dravidor.login.LoginDialog
import device.id.ToastUtils
import org.greenrobot.eventbus.EventBus
import app.util.AbTestHelper
import app.util.KvHolder

class LoginObserver(private val loginDialog: LoginDialog) : BaseObserver<RepoEntity<UserEntity>>() {

    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        OneLoginHelper.with().stopLoading()
        OneLoginHelper.with().dismissAuthActivity()
    }

    override fun onNext(t: RepoEntity<UserEntity>) {
        val user = t.data
        if (user != null) {
            AbTestHelper.cachedUser = user
            KvHolder.mmkv?.f(user)
            EventBus.getDefault().post(PayRefundEvent())
            ToastUtils.show("登录成功")
            loginDialog.finish()
        }
    }

    /**
     * Completion needs no action; all work happens in onNext or onError.
     */
    override fun onComplete() = Unit

}
