package app.network

import com.qb.camera.module.base.BaseObserver
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Runs the call on the io scheduler and delivers its answer on the main thread. */
fun <T> Observable<T>.applySchedulers(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/** An observer that hands the answer's data, or the error, to [block]. */
fun <T> toDataResult(block: (data: T?, error: Throwable?) -> Unit): Observer<RepoEntity<T>> =
    object : BaseObserver<RepoEntity<T>>() {
        // On success error is null. data may be null too.
        override fun onNext(t: RepoEntity<T>) = block(t.data, null)

        override fun onError(e: Throwable) {
            // BaseObserver's handling runs first, then block gets (null, e).
            super.onError(e)
            block(null, e)
        }
    }
