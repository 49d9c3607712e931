/*
 * Callbacks from the purchase presenter: the product to show, a failed payment, the created order,
 * and the user once it has been saved.
 */
package contract

import app.home.model.FlyerProductEntity
import app.home.model.PayEntity
import com.qb.camera.module.base.BaseView
import com.qb.camera.module.home.model.bean.UserEntity

/** What BuyVipPresenter hands back to the start paywall. */
interface BuyVipView : BaseView {
    fun showProductInfo(data: FlyerProductEntity?)
    fun onPayError()
    fun onOrderCreated(payEntity: PayEntity?)
    fun onUserInfoSaved(user: UserEntity?)
}
