package app.account

import app.network.RepoEntity
import app.network.RetrofitClient
import app.util.KvHolder
import app.util.UserHolder
import com.qb.camera.module.base.BaseObserver
import com.qb.camera.module.mine.ui.AccountCancelActivity

class CancelAccountObserver(private val activity: AccountCancelActivity) : BaseObserver<RepoEntity<Any>>() {
    override fun onNext(t: RepoEntity<Any>) {
        //清除本地用户信息后重新获取用户信息
        UserHolder.user = null
        KvHolder.mmkv?.clearAll()
        // The follow-up request is handled by AccountCancelObserver, which stores the returned
        // user and closes this screen.
        RetrofitClient.Holder.instance.apiService.getUserInfo()
            .subscribe(AccountCancelObserver(activity))
    }

    override fun onComplete() {

    }

    override fun onError(e: Throwable) {

    }

}
