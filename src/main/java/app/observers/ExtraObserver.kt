package app.observers

import app.home.model.ExtraEntity
import app.network.RepoEntity
import com.qb.camera.module.base.BaseNetListener
import com.qb.camera.module.base.BaseObserver

class ExtraObserver(private val listener: BaseNetListener<ExtraEntity>) :
    BaseObserver<Any>() {

    override fun onError(e: Throwable) {
        super.onError(e)
        listener.onError()
    }

    override fun onNext(t: Any) {
        // Only RepoEntity is checked at runtime; the payload type is not.
        val response = t as RepoEntity<ExtraEntity>
        listener.onSuccess(response.data)
    }

    override fun onComplete() {
        listener.onComplete()
    }

}
