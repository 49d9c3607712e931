/*
 * View contract for a screen that displays a common configuration entity.
 */
package app.upload.view

import app.home.model.CommonConfigEntity
import com.qb.camera.module.base.BaseView

interface ResultView : BaseView {
    fun showData(data: CommonConfigEntity?)
}
