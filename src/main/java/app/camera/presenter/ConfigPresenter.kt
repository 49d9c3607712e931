package app.camera.presenter

import app.upload.view.ResultView
import app.data.DataRepository
import app.util.AbTestHelper
import com.qb.camera.module.base.BasePresenter

class ConfigPresenter : BasePresenter<ResultView>() {
    private val configStore = AbTestHelper()

    fun getConfig() {
        view?.showLoading()
        DataRepository().loadCommonConfig(ConfigFetchListener(this))
    }

    companion object {
        // Lets ConfigFetchListener reach view by importing this extension.
        fun ConfigPresenter.currentView(): ResultView? = view
    }


}
