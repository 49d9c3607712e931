/*
 * Passes the ConfigVersionEntity from a successful call, possibly null, to the UploadPresenter's
 * view through showConfigVersion; completion, error and failure change nothing.
 */
package app.camera.presenter

import app.camera.presenter.UploadPresenter.Companion.currentView
import app.home.model.ConfigVersionEntity
import com.qb.camera.module.base.BaseNetListener

class DataListener(private val presenter: UploadPresenter) : BaseNetListener<Any> {
    override fun onSuccess(result: Any?) {
        val versionEntity = result as ConfigVersionEntity?
        presenter.currentView()?.showConfigVersion(versionEntity)
    }

    override fun onComplete() {

    }

    override fun onError() {

    }

    override fun onFailure(errorCode: String?) {

    }
}
