/*
 * Forwards the unsubscribe result to the mine page's view. An error shows the view's error, while
 * failure messages and completion are ignored.
 */
package presenter

import app.home.model.UnsubscribeEntity
import com.qb.camera.module.base.BaseNetListener

/** Hands the unsubscribe result to the mine page. */
class UnsubscribeListener(private val presenter: MinePresenter) : BaseNetListener<UnsubscribeEntity> {
    override fun onSuccess(data: UnsubscribeEntity?) {
        presenter.view?.onUnsubscribeResult(data)
    }

    override fun onFailure(msg: String?) {}

    override fun onError() {
        presenter.view?.showError()
    }

    override fun onComplete() {}
}
