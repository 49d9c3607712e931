/*
 * Forwards observer events to a BaseNetListener of UserEntity, delivering the data from each
 * RepoEntity item it receives.
 */
package app.observers

import app.network.RepoEntity
import com.qb.camera.module.base.BaseNetListener
import com.qb.camera.module.base.BaseObserver
import com.qb.camera.module.home.model.bean.UserEntity

class UserEntityCacheObserver(private val listener: BaseNetListener<UserEntity>) :
    BaseObserver<Any>() {

    override fun onError(e: Throwable) {
        // The base handling runs first; the listener then gets onError without the throwable.
        super.onError(e)
        listener.onError()
    }

    override fun onNext(t: Any) {
        val response = t as RepoEntity<UserEntity>
        listener.onSuccess(response.data)
    }

    override fun onComplete() {
        listener.onComplete()
    }

}
