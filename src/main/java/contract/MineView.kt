package contract

import app.home.model.FlyerProductEntity
import app.home.model.UnsubscribeEntity
import com.qb.camera.module.base.BaseView

/** What MinePresenter hands back to the mine page: the VIP price and the unsubscribe result. */
interface MineView : BaseView {
    /**
     * Both callbacks take nullable beans, so implementations must handle null.
     */
    fun onProductLoaded(bean: FlyerProductEntity?)
    fun onUnsubscribeResult(bean: UnsubscribeEntity?)
}
