package contract

import app.home.model.PayEntity
import app.home.model.RepoProductEntity
import com.qb.camera.module.base.BaseView
import com.qb.camera.module.home.model.bean.UserEntity

/** What ChoosePayPresenter hands back to the paywall: products, the placed order and the re-read user. */
interface ChoosePayView : BaseView {
    /**
     * Called when order/placeOrder errors.
     */
    fun onPayRequestFailed()
    /**
     * Receives the user record that queryUserPaymentStatus re-reads after a payment.
     */
    fun onLoginSuccess(user: UserEntity?)
    fun onPayDataReceived(payEntity: PayEntity?)
    fun showPayInfo(payInfo: RepoProductEntity?)
}
