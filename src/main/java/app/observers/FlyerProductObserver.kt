/*
 * Relays observer events to a BaseNetListener of FlyerProductEntity, unwrapping the data from each
 * RepoEntity item received.
 */
package app.observers

import app.home.model.FlyerProductEntity
import com.qb.camera.module.base.BaseNetListener
import com.qb.camera.module.base.BaseObserver
import app.network.RepoEntity

class FlyerProductObserver(private val listener: BaseNetListener<FlyerProductEntity>) :
    BaseObserver<Any>() {

    override fun onError(e: Throwable) {
        super.onError(e)
        listener.onError()
    }

    override fun onNext(t: Any) {
        // Erasure means only RepoEntity is checked; a wrong item type throws ClassCastException
        // here.
        val response = t as RepoEntity<FlyerProductEntity>
        listener.onSuccess(response.data)
    }

    override fun onComplete() {
        listener.onComplete()
    }

}
