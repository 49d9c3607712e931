/*
 * Network listener whose completion callback tells the presenter's view, if one is still attached,
 * to show the completed state.
 */
package app.upload

import com.qb.camera.module.base.BaseNetListener

class CompletionNetListener(val presenter: UploadPresenter) : BaseNetListener {
    override fun onSuccess(data: Any?) {
        data as Int?
    }

    override fun onComplete() {
        UploadPresenter.viewOf(presenter)?.showCompleted()
    }

    override fun onFailure(msg: String) {

    }

    override fun onError() {

    }
}
