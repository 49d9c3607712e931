/*
 * Relays observer events to a BaseNetListener of RepoProductEntity, handing it the data from each
 * RepoEntity item.
 */
package app.observers

import app.home.model.RepoProductEntity
import app.network.RepoEntity
import com.qb.camera.module.base.BaseNetListener
import com.qb.camera.module.base.BaseObserver

class RepoProductObserver(private val listener: BaseNetListener<RepoProductEntity>) :
    BaseObserver<Any>() {

    override fun onError(e: Throwable) {
        // The base handling runs before the listener is told; the throwable is not passed on.
        super.onError(e)
        listener.onError()
    }

    override fun onNext(t: Any) {
        val response = t as RepoEntity<RepoProductEntity>
        listener.onSuccess(response.data)
    }

    override fun onComplete() {
        listener.onComplete()
    }

}
