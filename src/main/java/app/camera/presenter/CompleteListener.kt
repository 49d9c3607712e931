/*
 * Network listener for UploadPresenter whose only visible effect is calling showCompleted on the
 * presenter's view when the call completes and a view is attached.
 */
package app.camera.presenter

import app.camera.presenter.UploadPresenter.Companion.currentView
import com.qb.camera.module.base.BaseNetListener

class CompleteListener(private val presenter: UploadPresenter) : BaseNetListener<Any> {
    override fun onSuccess(result: Any?) {
        val reportStatus = result as Int?
    }

    override fun onComplete() {
        presenter.currentView()?.showCompleted()
    }

    override fun onError() {
    }

    override fun onFailure(errorCode: String?) {
    }
}
