/*
 * Shows loading on its ResultView and asks DataRepository for the common config, with
 * ConfigFetchListener reporting back.
 */
package app.camera.presenter

import app.upload.view.ResultView
import app.data.DataRepository
import com.qb.camera.module.base.BasePresenter

class ConfigPresenter : BasePresenter<ResultView>() {

    fun getConfig() {
        view?.showLoading()
        DataRepository().loadCommonConfig(ConfigFetchListener(this))
    }

    companion object {
        /**
         * Lets listeners in other files reach the view; null when none is attached.
         */
        fun ConfigPresenter.currentView(): ResultView? = view
    }


}
