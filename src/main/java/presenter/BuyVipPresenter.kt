/*
 * Each method starts one request and sends its result through netListener. Success hands the data
 * to a single view callback, while an error hides loading and shows the view's error.
 */
package presenter

import app.home.model.FlyerProductEntity
import app.home.model.OrderReqEntity
import app.home.model.PayEntity
import app.network.RetrofitClient
import app.network.applySchedulers
import app.observers.FlyerProductObserver
import app.observers.PayObserver
import app.observers.UserEntityObserver
import com.qb.camera.module.base.BasePresenter
import com.qb.camera.module.home.model.bean.UserEntity
import contract.BuyVipView

/** The start paywall's server calls: flyer/getFlyerProduct, order/placeOrder and user/getUserInfo. */
class BuyVipPresenter : BasePresenter<BuyVipView>() {

    fun getProductInfo() {
        RetrofitClient.SingletonHolder.instance.api.getFlyerProducts().applySchedulers()
            .subscribe(FlyerProductObserver(netListener<FlyerProductEntity>({ view?.showProductInfo(it) })))
    }

    fun order(order: OrderReqEntity) {
        // Only order shows loading; netListener's onComplete or onError hides it again.
        view?.showLoading()
        // A failed order also calls onPayError before the generic showError.
        RetrofitClient.SingletonHolder.instance.api.placeOrder(order).applySchedulers()
            .subscribe(PayObserver(netListener<PayEntity>({ view?.onOrderCreated(it) }) { view?.onPayError() }))
    }

    fun getUserInfo() {
        RetrofitClient.SingletonHolder.instance.api.getUserInfo().applySchedulers()
            .subscribe(UserEntityObserver(netListener<UserEntity>({ view?.onUserInfoSaved(it) })))
    }
}
