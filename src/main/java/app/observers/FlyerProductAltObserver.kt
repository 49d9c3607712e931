/*
 * Relays observer events to a BaseNetListener of FlyerProductEntity, handing it the data from each
 * RepoEntity item received.
 */
package app.observers

import app.home.model.FlyerProductEntity
import app.network.RepoEntity
import com.qb.camera.module.base.BaseNetListener
import com.qb.camera.module.base.BaseObserver

class FlyerProductAltObserver(private val listener: BaseNetListener<FlyerProductEntity>) :
    BaseObserver<Any>() {

    override fun onError(e: Throwable) {
        // The base handling runs before the listener is told, and the listener never sees the
        // throwable.
        super.onError(e)
        listener.onError()
    }

    override fun onNext(t: Any) {
        val response = t as RepoEntity<FlyerProductEntity>
        listener.onSuccess(response.data)
    }

    override fun onComplete() {
        listener.onComplete()
    }

}
