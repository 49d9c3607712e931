/*
 * Reacts to a successful cancel-account response and ignores its body. It drops the cached user
 * and wipes all key-value storage, then requests fresh user info and hands the result to
 * AccountCancelObserver for the same activity.
 */
package app.account

import app.network.RepoEntity
import app.network.RetrofitClient
import app.network.applySchedulers
import app.util.KvHolder
import app.util.AbTestHelper
import com.qb.camera.module.base.BaseObserver
import com.qb.camera.module.mine.ui.AccountCancelActivity

class CancelAccountObserver(private val activity: AccountCancelActivity) : BaseObserver<RepoEntity<Any>>() {
    override fun onNext(t: RepoEntity<Any>) {
        //清除本地用户信息后重新获取用户信息
        AbTestHelper.cachedUser = null
        // Storage is cleared before the request starts, so the follow-up fetch runs against empty
        // storage.
        KvHolder.mmkv?.clearAll()
        RetrofitClient.SingletonHolder.instance.api.getUserInfo().applySchedulers()
            .subscribe(AccountCancelObserver(activity))
    }

    override fun onComplete() {

    }

    override fun onError(e: Throwable) {
        super.onError(e)
    }

}
