/*
 * Submits the feedback form while loading is shown, then on the reply hides loading and tells the
 * view, if it is a FeedbackView, that the form was sent.
 */
package presenter

import androidx.collection.ArrayMap
import app.network.RepoEntity
import app.network.RetrofitClient
import app.network.applySchedulers
import com.qb.camera.module.base.BaseObserver
import com.qb.camera.module.base.BasePresenter
import com.qb.camera.module.base.BaseView
import contract.FeedbackView

/** Sends the feedback form (contact, content, tag) to common/feedback. */
class FeedbackPresenter : BasePresenter<BaseView>() {

    fun feedback(params: ArrayMap<String, Any>) {
        view?.showLoading()
        RetrofitClient.SingletonHolder.instance.api.submitFeedback(params)
            .applySchedulers().subscribe(object : BaseObserver<RepoEntity<Any>>() {
                // JsonConverterFactory turns a non-200 code into ApiException, so reaching onNext
                // means the server accepted the form.
                override fun onNext(t: RepoEntity<Any>) {
                    view?.hideLoading()
                    (view as? FeedbackView)?.onSubmitSuccess()
                }

                override fun onError(e: Throwable) {
                    // BaseObserver's own error handling runs before the view shows its error.
                    super.onError(e)
                    view?.showError()
                }
            })
    }
}
