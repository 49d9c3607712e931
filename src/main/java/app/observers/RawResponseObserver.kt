/*
 * Passes observer events to a BaseNetListener and, unlike an unwrapping observer, delivers the
 * whole RepoEntity of VersionInfo.
 */
package app.observers

import app.network.RepoEntity
import app.version.VersionInfo
import com.qb.camera.module.base.BaseNetListener
import com.qb.camera.module.base.BaseObserver

class RawResponseObserver(private val listener: BaseNetListener<RepoEntity<VersionInfo>>) :
    BaseObserver<Any>() {

    override fun onError(e: Throwable) {
        super.onError(e)
        listener.onError()
    }

    override fun onNext(t: Any) {
        val response = t as RepoEntity<VersionInfo>
        // The envelope is passed intact, so the listener reads data and any other RepoEntity
        // fields itself.
        listener.onSuccess(response)
    }

    override fun onComplete() {
        listener.onComplete()
    }

}
