/*
 * Passes observer events to a BaseNetListener of PayEntity, delivering the data of each RepoEntity
 * item.
 */
package app.observers

import app.home.model.PayEntity
import app.network.RepoEntity
import com.qb.camera.module.base.BaseNetListener
import com.qb.camera.module.base.BaseObserver

class PayObserver(private val listener: BaseNetListener<PayEntity>) :
    BaseObserver<Any>() {

    override fun onError(e: Throwable) {
        super.onError(e)
        listener.onError()
    }

    override fun onNext(t: Any) {
        // Only RepoEntity is checked at runtime; its payload type is not verified.
        val response = t as RepoEntity<PayEntity>
        listener.onSuccess(response.data)
    }

    override fun onComplete() {
        listener.onComplete()
    }

}
