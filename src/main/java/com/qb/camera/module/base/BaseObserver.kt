package com.qb.camera.module.base

import converter.ApiException
import device.id.ToastUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Observer of an ApiService call. onNext gets only answers the server served (code "200");
 * a refused answer arrives at onError as an ApiException, whose errorMessage is shown here
 * before the subclass's own error path.
 */
abstract class BaseObserver<T> : Observer<T> {
    override fun onSubscribe(d: Disposable) {}

    override fun onError(e: Throwable) {
        // Only an ApiException with a non-empty message is toasted. A subclass overriding onError
        // must call super to keep the toast.
        if (e is ApiException && !e.message.isNullOrEmpty()) ToastUtils.show(e.message)
    }

    override fun onComplete() {}
}
