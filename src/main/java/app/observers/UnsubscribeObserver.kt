/*
 * Relays observer events to a BaseNetListener of UnsubscribeEntity, handing it the data from each
 * RepoEntity item.
 */
package app.observers

import app.home.model.UnsubscribeEntity
import app.network.RepoEntity
import com.qb.camera.module.base.BaseNetListener
import com.qb.camera.module.base.BaseObserver

class UnsubscribeObserver(private val listener: BaseNetListener<UnsubscribeEntity>) :
    BaseObserver<Any>() {

    override fun onError(e: Throwable) {
        super.onError(e)
        listener.onError()
    }

    override fun onNext(t: Any) {
        // Generics are erased, so only RepoEntity is checked; another item type throws
        // ClassCastException.
        val response = t as RepoEntity<UnsubscribeEntity>
        listener.onSuccess(response.data)
    }

    override fun onComplete() {
        listener.onComplete()
    }

}
