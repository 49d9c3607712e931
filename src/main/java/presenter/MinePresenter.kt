package presenter

import androidx.collection.ArrayMap
import app.home.model.FlyerProductEntity
import app.home.model.UnsubscribeEntity
import app.network.RetrofitClient
import app.network.applySchedulers
import app.observers.FlyerProductObserver
import app.observers.UnsubscribeObserver
import com.qb.camera.module.base.BaseNetListener
import com.qb.camera.module.base.BasePresenter
import contract.MineView

/** The mine page's server calls, through its model; results reach the view by the listeners. */
class MinePresenter : BasePresenter<MineView>() {
    /**
     * The model keeps no state: each call starts its own request and reports only through the
     * listener it is given.
     */
    private val model = MineModel()

    fun getModel(): MineModel = model

    class MineModel {
        /** GET flyer/getFlyerProduct: the product whose price the open-VIP button shows. */
        fun getFlyerProduct(listener: BaseNetListener<FlyerProductEntity>) {
            RetrofitClient.SingletonHolder.instance.api.getFlyerProducts()
                .applySchedulers().subscribe(FlyerProductObserver(listener))
        }

        /** POST user/userAgreementUnsign: ends the auto-renewal agreement. */
        fun unsubscribe(listener: BaseNetListener<UnsubscribeEntity>) {
            // An empty map goes as the request body, so this call carries no fields of its own.
            RetrofitClient.SingletonHolder.instance.api.unsignUserAgreement(ArrayMap())
                .applySchedulers().subscribe(UnsubscribeObserver(listener))
        }
    }
}
