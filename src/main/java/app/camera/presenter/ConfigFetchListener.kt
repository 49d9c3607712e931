/*
 * Handles the result of ConfigPresenter's common-config request. A non-null CommonConfigEntity is
 * cached as JSON in KvHolder, then the entity, even when null, is passed to the view's showData.
 * Completion hides loading, and both error and failure show an error, each only while a view is
 * attached.
 */
package app.camera.presenter

import app.camera.JsonUtils
import app.camera.presenter.ConfigPresenter.Companion.currentView
import app.home.model.CommonConfigEntity
import app.util.KvHolder
import com.qb.camera.module.base.BaseNetListener

class ConfigFetchListener(private val presenter: ConfigPresenter) : BaseNetListener<Any> {
    override fun onSuccess(result: Any?) {
        val config = result as CommonConfigEntity?
        if (config != null) {
            KvHolder.put("COMMON_CONFIG_KEY", JsonUtils.instance.toJson(config))
        }
        presenter.currentView()?.showData(config)
    }

    override fun onComplete() {
        presenter.currentView()?.hideLoading()
    }

    override fun onError() {
        presenter.currentView()?.showError()
    }

    override fun onFailure(errorCode: String?) {
        presenter.currentView()?.showError()
    }
}
