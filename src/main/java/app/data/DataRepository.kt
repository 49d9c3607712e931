/*
 * Every public method builds one request from the shared Retrofit API and hands it to call. call
 * subscribes on the io scheduler, observes on the main thread and forwards into the
 * BaseNetListener. onComplete follows only a successful answer, because an error ends the stream
 * without it.
 */
package app.data

import androidx.collection.ArrayMap
import app.network.RepoEntity
import app.network.RetrofitClient
import app.network.applySchedulers
import com.qb.camera.module.base.BaseNetListener
import com.qb.camera.module.base.BaseObserver
import converter.ApiException
import io.reactivex.Observable

/**
 * The picture screens' server calls; each hands the answer's data to the listener, a refused answer
 * to onFailure(message) and any other error to onError.
 */
class DataRepository {

    fun loadCameraConfig(listener: BaseNetListener<Any>) = call(api().getCameraConfig(), listener)

    fun loadCommonConfig(listener: BaseNetListener<Any>) = call(api().getCommonConfig(), listener)

    fun loadOssUploadParams(listener: BaseNetListener<Any>) = call(api().getOssSign(), listener)

    fun makeImage(params: ArrayMap<String, Any>, listener: BaseNetListener<Any>) = call(api().takePhoto(params), listener)

    /**
     * The counter key travels as the single entry of the parameter map, {"key": key}.
     */
    fun addUsage(key: String, listener: BaseNetListener<Any>) =
        call(api().updateCounter(ArrayMap<String, Any>().apply { put("key", key) }), listener)

    /**
     * The version is always asked for under the fixed name "camera".
     */
    fun getConfigVersion(listener: BaseNetListener<Any>) = call(api().getVersion("camera"), listener)

    private fun api() = RetrofitClient.SingletonHolder.instance.api

    private fun <T> call(request: Observable<RepoEntity<T>>, listener: BaseNetListener<Any>) {
        request.applySchedulers().subscribe(object : BaseObserver<RepoEntity<T>>() {
            override fun onNext(t: RepoEntity<T>) = listener.onSuccess(t.data)

            override fun onError(e: Throwable) {
                // BaseObserver's own error handling runs before the listener hears of the error.
                super.onError(e)
                // Only an ApiException passes a message on; every other throwable reaches onError
                // with no detail.
                if (e is ApiException) listener.onFailure(e.message) else listener.onError()
            }

            override fun onComplete() = listener.onComplete()
        })
    }
}
