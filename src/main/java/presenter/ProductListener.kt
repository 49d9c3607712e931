package presenter

import app.home.model.FlyerProductEntity
import com.qb.camera.module.base.BaseNetListener

/** Hands the flyer product (null when none or on error) to the mine page. */
class ProductListener(private val presenter: MinePresenter) : BaseNetListener<FlyerProductEntity> {
    override fun onSuccess(data: FlyerProductEntity?) {
        presenter.view?.onProductLoaded(data)
    }

    /**
     * A failure message is dropped here; only onError reaches the view.
     */
    override fun onFailure(msg: String?) {}

    override fun onError() {
        presenter.view?.showError()
    }

    override fun onComplete() {}
}
