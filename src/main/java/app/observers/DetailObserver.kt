/*
 * Forwards observer callbacks to a BaseNetListener of DetailEntity, unwrapping each RepoEntity
 * item so the listener receives only its data field.
 */
package app.observers

import app.home.model.DetailEntity
import app.network.RepoEntity
import com.qb.camera.module.base.BaseNetListener
import com.qb.camera.module.base.BaseObserver

class DetailObserver(private val listener: BaseNetListener<DetailEntity>) :
    BaseObserver<Any>() {

    override fun onError(e: Throwable) {
        // The base handling runs first; the listener then gets onError without the throwable.
        super.onError(e)
        listener.onError()
    }

    override fun onNext(t: Any) {
        // Generics are erased, so only RepoEntity itself is checked; any other item type throws
        // ClassCastException.
        val response = t as RepoEntity<DetailEntity>
        listener.onSuccess(response.data)
    }

    override fun onComplete() {
        listener.onComplete()
    }

}
