/*
 * Passes observer events to a BaseNetListener of PayEntity, giving it the data of each RepoEntity
 * item.
 */
package app.observers

import app.home.model.PayEntity
import app.network.RepoEntity
import com.qb.camera.module.base.BaseNetListener
import com.qb.camera.module.base.BaseObserver

class PayAltObserver(private val listener: BaseNetListener<PayEntity>) :
    BaseObserver<Any>() {

    override fun onError(e: Throwable) {
        // The base handling runs first; the listener then gets onError with no details.
        super.onError(e)
        listener.onError()
    }

    override fun onNext(t: Any) {
        val response = t as RepoEntity<PayEntity>
        listener.onSuccess(response.data)
    }

    override fun onComplete() {
        listener.onComplete()
    }

}
