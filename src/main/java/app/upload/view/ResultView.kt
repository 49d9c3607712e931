package app.upload.view

import app.home.model.HomeDataModel
import com.qb.camera.module.base.BaseView

/**
 * View contract that receives a single HomeDataModel to display.
 */
interface ResultView : BaseView {
    fun showData(data: HomeDataModel)
}
