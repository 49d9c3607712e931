package app.camera.presenter

import app.camera.entity.EditResultEntity
import app.camera.presenter.UploadPresenter.Companion.currentView
import com.qb.camera.module.base.BaseNetListener

class ResultListener(private val presenter: UploadPresenter) : BaseNetListener<Any> {
    /**
     * A null result is passed on to showConfig as is.
     */
    override fun onSuccess(result: Any?) {
        val entity = result as EditResultEntity?
        presenter.currentView()?.showConfig(entity)
    }

    override fun onComplete() {
    }

    override fun onError() {
        presenter.currentView()?.showProcessingError()
    }

    /**
     * Error and failure both end in showProcessingError, and the error code is not used.
     */
    override fun onFailure(errorCode: String?) {
        presenter.currentView()?.showProcessingError()
    }
}
