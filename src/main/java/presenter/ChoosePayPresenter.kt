package presenter

import app.home.model.OrderReqEntity
import app.home.model.PayEntity
import app.home.model.RepoProductEntity
import app.network.RetrofitClient
import app.network.applySchedulers
import app.observers.PayObserver
import app.observers.RepoProductObserver
import app.observers.UserEntityObserver
import com.qb.camera.module.base.BaseNetListener
import com.qb.camera.module.base.BasePresenter
import com.qb.camera.module.base.BaseView
import com.qb.camera.module.home.model.bean.UserEntity
import contract.ChoosePayView

/** The paywall's server calls: product/list, order/placeOrder and user/getUserInfo. */
class ChoosePayPresenter : BasePresenter<ChoosePayView>() {

    /** GET product/list; closeTrial "true" leaves out the trial products. */
    fun requestPaymentMethods(closeTrial: String) {
        view?.showLoading()
        RetrofitClient.SingletonHolder.instance.api.getProductList("", closeTrial).applySchedulers()
            .subscribe(RepoProductObserver(netListener<RepoProductEntity>({ view?.showPayInfo(it) })))
    }

    /** POST order/placeOrder; the answer carries the pay channel's order string. */
    fun orderPay(order: OrderReqEntity) {
        view?.showLoading()
        RetrofitClient.SingletonHolder.instance.api.placeOrder(order).applySchedulers()
            .subscribe(PayObserver(netListener<PayEntity>({ view?.onPayDataReceived(it) }) { view?.onPayRequestFailed() }))
    }

    /** GET user/getUserInfo after a payment: only the server's user record tells whether it made the user VIP. */
    fun queryUserPaymentStatus() {
        // No loading is shown here, though the view still gets hideLoading on completion or error.
        RetrofitClient.SingletonHolder.instance.api.getUserInfo().applySchedulers()
            .subscribe(UserEntityObserver(netListener<UserEntity>({ view?.onLoginSuccess(it) })))
    }
}

/** A listener that hands the data on, and on an error hides the loading, runs [onFail] and tells the view. */
internal fun <T> BasePresenter<out BaseView>.netListener(onData: (T?) -> Unit, onFail: () -> Unit = {}) =
    object : BaseNetListener<T> {
        // Null data is passed on as it is, so onData must accept null.
        override fun onSuccess(data: T?) = onData(data)

        // Failures that come with a message reach neither the view nor onFail.
        override fun onFailure(msg: String?) {}

        override fun onError() {
            // The order is hideLoading, then onFail, then showError, so onFail runs with the
            // loading already hidden.
            view?.hideLoading()
            onFail()
            view?.showError()
        }

        override fun onComplete() {
            // The success path ends here; without it, the loading shown by the caller would stay
            // up.
            view?.hideLoading()
        }
    }
